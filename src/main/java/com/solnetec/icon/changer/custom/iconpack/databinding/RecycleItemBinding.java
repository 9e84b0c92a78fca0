/*
 * Wraps the recycle_item layout, a ConstraintLayout root with one ImageView, img_icons. inflate
 * creates the tree from the layout and passes its root to bind. bind returns a binding only when
 * img_icons is found below the root and otherwise throws.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class RecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcons;

  private RecycleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcons) {
    this.rootView = rootView;
    this.imgIcons = imgIcons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here with a non-null parent keeps the parent's layout params without attaching. The
    // explicit addView does the attaching, and requesting it with no parent throws.
    View root = inflater.inflate(R.layout.recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_icons;
      ImageView imgIcons = ViewBindings.findChildViewById(rootView, id);
      if (imgIcons == null) {
        break missingId;
      }

      return new RecycleItemBinding((ConstraintLayout) rootView, imgIcons);
    }
    // With a single lookup, id can only be R.id.img_icons here, so that is the id every failure
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
