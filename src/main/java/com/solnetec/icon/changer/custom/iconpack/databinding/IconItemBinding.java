/*
 * Binds the icon_item layout, a CardView root holding two ImageViews and a TextView. The inflate
 * overloads pass the inflated root to bind. bind looks up img_thumb, menuImg and thumb_name in
 * that order and builds the binding only if all three exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing one.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class IconItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final TextView thumbName;

  private IconItemBinding(@NonNull CardView rootView, @NonNull ImageView imgThumb,
      @NonNull ImageView menuImg, @NonNull TextView thumbName) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.menuImg = menuImg;
    this.thumbName = thumbName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root for bind. A true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so a break reports exactly the view that failed. For
    // example, a missing menuImg is reported after img_thumb was found, and thumb_name is never
    // searched.
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.thumb_name;
      TextView thumbName = ViewBindings.findChildViewById(rootView, id);
      if (thumbName == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new IconItemBinding((CardView) rootView, imgThumb, menuImg, thumbName);
    }
    // getResourceName turns the failed int ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
