/*
 * Gives typed access to the pack_item layout's appIcon image and appName text under a
 * ConstraintLayout root. Callers either inflate the layout, which then calls bind on the new root,
 * or call bind directly on a view tree they already hold. bind requires both ids below the root
 * and otherwise throws a NullPointerException naming the first absent one.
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

public final class PackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private PackItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      // Runs only if appIcon was found. For example, a tree with appIcon but no appName leaves id
      // at R.id.appName, and the exception names that resource.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new PackItemBinding((ConstraintLayout) rootView, appIcon, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
