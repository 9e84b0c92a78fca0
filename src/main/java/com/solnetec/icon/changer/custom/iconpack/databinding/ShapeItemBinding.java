/*
 * Binds the shape_item layout, whose ConstraintLayout root holds an ImageView, img_shape. The root
 * doubles as shapeBg, so shapeBg and getRoot() are one object. inflate builds the tree and hands
 * its root to bind, which returns the binding only after img_shape is found and otherwise throws
 * naming that id.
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

public final class ShapeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShape;

  @NonNull
  public final ConstraintLayout shapeBg;

  private ShapeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShape,
      @NonNull ConstraintLayout shapeBg) {
    this.rootView = rootView;
    this.imgShape = imgShape;
    this.shapeBg = shapeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_shape;
      ImageView imgShape = ViewBindings.findChildViewById(rootView, id);
      // A null result skips past the return to the exception below.
      if (imgShape == null) {
        break missingId;
      }

      // Reached only after img_shape is found; a root of another type throws ClassCastException
      // here.
      ConstraintLayout shapeBg = (ConstraintLayout) rootView;

      return new ShapeItemBinding((ConstraintLayout) rootView, imgShape, shapeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
