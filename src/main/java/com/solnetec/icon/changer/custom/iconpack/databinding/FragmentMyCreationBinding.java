/*
 * Binds the fragment_my_creation layout, a ConstraintLayout root with a RecyclerView, rv_icons,
 * and a TextView, tv_img. The inflate overloads delegate to bind, which finds rv_icons first and
 * then tv_img. The binding is built only when both are present; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class FragmentMyCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView tvImg;

  private FragmentMyCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIcons, @NonNull TextView tvImg) {
    this.rootView = rootView;
    this.rvIcons = rvIcons;
    this.tvImg = tvImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands bind the layout root. Adding it to parent is a
    // separate, optional step that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first miss. If both views are absent, only rv_icons is reported, because
    // the tv_img lookup is never reached.
    missingId: {
      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new FragmentMyCreationBinding((ConstraintLayout) rootView, rvIcons, tvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
