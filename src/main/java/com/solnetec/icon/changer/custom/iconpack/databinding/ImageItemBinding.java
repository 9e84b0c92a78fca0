/*
 * Holds typed references to the image_item layout's thumbnail image and its label, under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes its root to bind.
 * bind looks up img_thumb, then thumb_name, and builds the binding only if both are found;
 * otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView thumbName;

  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgThumb,
      @NonNull TextView thumbName) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.thumbName = thumbName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_thumb;
      // The search covers views below rootView. A null result ends the block at once, so later
      // lookups never run.
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.thumb_name;
      TextView thumbName = ViewBindings.findChildViewById(rootView, id);
      if (thumbName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-id exception.
      return new ImageItemBinding((ConstraintLayout) rootView, imgThumb, thumbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
