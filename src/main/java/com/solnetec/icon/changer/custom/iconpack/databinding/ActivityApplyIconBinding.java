/*
 * Wraps the activity_apply_icon layout so its views can be reached as typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up five required children by id, casts the
 * root to ConstraintLayout and passes everything to the private constructor. A binding object
 * therefore exists only when every listed view was found.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.solnetec.icon.changer.custom.iconpack.R;

public final class ActivityApplyIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvChooseApp;

  @NonNull
  public final TextView tvTitle;

  private ActivityApplyIconBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout addLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvChooseApp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.addLayout = addLayout;
    this.linearLayout = linearLayout;
    this.rvChooseApp = rvChooseApp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Passing false makes inflate return the layout's own root, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_apply_icon, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. Views after the first missing one are not checked.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_layout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_choose_app;
      RecyclerView rvChooseApp = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseApp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityApplyIconBinding((ConstraintLayout) rootView, adView, addLayout,
          linearLayout, rvChooseApp, tvTitle);
    }
    // getResourceName turns the int id into its full name, so a layout lacking add_layout gives a
    // message ending in id/add_layout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
