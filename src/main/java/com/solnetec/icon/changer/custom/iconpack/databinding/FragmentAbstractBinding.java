/*
 * Binds the fragment_abstract layout, a ConstraintLayout root with one RecyclerView, rv_tattoes.
 * The inflate overloads pass the inflated root to bind. bind finds the RecyclerView and builds the
 * binding, or throws a NullPointerException naming rv_tattoes when it is absent.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class FragmentAbstractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTattoes;

  private FragmentAbstractBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTattoes) {
    this.rootView = rootView;
    this.rvTattoes = rvTattoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not parent. The root is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_abstract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbstractBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The only break comes from the rv_tattoes lookup, so the error path always reports that ID.
    missingId: {
      id = R.id.rv_tattoes;
      RecyclerView rvTattoes = ViewBindings.findChildViewById(rootView, id);
      if (rvTattoes == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAbstractBinding((ConstraintLayout) rootView, rvTattoes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
