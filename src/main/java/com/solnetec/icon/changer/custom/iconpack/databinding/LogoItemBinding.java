/*
 * Binds the logo_item layout: bind finds img_logo below the root and reuses the root
 * ConstraintLayout as logoBg, so logoBg and getRoot() return the same object. inflate builds the
 * tree and delegates to bind, and a binding exists only once img_logo has been found.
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

public final class LogoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Not a separate view: it is the root, cast in bind.
   */
  @NonNull
  public final ConstraintLayout logoBg;

  private LogoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout logoBg) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.logoBg = logoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while attachment is left to the check below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.logo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      ConstraintLayout logoBg = (ConstraintLayout) rootView;

      return new LogoItemBinding((ConstraintLayout) rootView, imgLogo, logoBg);
    }
    // Reached only when img_logo, the sole lookup, is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
