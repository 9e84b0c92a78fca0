/*
 * Binds the rename_dialog_layout tree: a FrameLayout root whose descendants include three
 * TextViews, an EditText, a CardView, two LinearLayouts and a LinearLayoutCompat. inflate creates
 * the tree and calls bind, which checks eight child ids in a fixed order and takes the root itself
 * as layoutCloseDialog. bind returns a binding only when every lookup succeeds. The first absent
 * id ends bind with a NullPointerException that names it.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class RenameDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout cvNegative;

  @NonNull
  public final LinearLayoutCompat cvYes;

  @NonNull
  public final EditText edName;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final LinearLayout linearAdsBanner;

  @NonNull
  public final TextView textTitle;

  private RenameDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull LinearLayout cvNegative,
      @NonNull LinearLayoutCompat cvYes, @NonNull EditText edName,
      @NonNull FrameLayout layoutCloseDialog, @NonNull CardView layoutMain,
      @NonNull LinearLayout linearAdsBanner, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvNegative = cvNegative;
    this.cvYes = cvYes;
    this.edName = edName;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.linearAdsBanner = linearAdsBanner;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rename_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cvNegative;
      // Each lookup's result is cast to its declared type at assignment. A view with the right id
      // but a different class throws ClassCastException rather than the missing-id exception.
      LinearLayout cvNegative = ViewBindings.findChildViewById(rootView, id);
      if (cvNegative == null) {
        break missingId;
      }

      id = R.id.cv_yes;
      LinearLayoutCompat cvYes = ViewBindings.findChildViewById(rootView, id);
      if (cvYes == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      // The root cast sits after five lookups, so a non-FrameLayout root is detected only once
      // btnNegative through edName have all been found. An earlier absence throws the missing-id
      // exception instead.
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.linearAdsBanner;
      LinearLayout linearAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearAdsBanner == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; rootView and layoutCloseDialog are passed the same root
      // object.
      return new RenameDialogLayoutBinding((FrameLayout) rootView, btnNegative, btnPositive,
          cvNegative, cvYes, edName, layoutCloseDialog, layoutMain, linearAdsBanner, textTitle);
    }
    // Example: if every view through cv_yes exists but ed_name does not, id is R.id.ed_name here
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
