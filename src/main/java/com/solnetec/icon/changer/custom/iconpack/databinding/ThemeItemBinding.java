/*
 * Binds the theme_item layout: the ConstraintLayout root is kept as both rootView and themeBg, and
 * img_theme is the one child looked up by id. inflate creates the tree from the layout, optionally
 * adds it to the parent, and passes the root to bind. bind returns a binding only once img_theme
 * is found.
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

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTheme;

  /**
   * Same object as the root; no lookup backs this field.
   */
  @NonNull
  public final ConstraintLayout themeBg;

  private ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTheme,
      @NonNull ConstraintLayout themeBg) {
    this.rootView = rootView;
    this.imgTheme = imgTheme;
    this.themeBg = themeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_theme;
      // The lookup searches views below the root. On null, control leaves the block and bind
      // throws.
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      ConstraintLayout themeBg = (ConstraintLayout) rootView;

      return new ThemeItemBinding((ConstraintLayout) rootView, imgTheme, themeBg);
    }
    // img_theme is the only id tried, so any missing-view failure names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
