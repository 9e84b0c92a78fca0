/*
 * Binds the progres_dialog layout: a FrameLayout root whose descendants include a CardView, two
 * TextViews, a Button and a ProgressBar. inflate builds the tree and calls bind, which casts the
 * root and then looks up five child ids in a fixed order. bind builds the binding only when all
 * five are present and otherwise throws a NullPointerException naming the first absent id. The
 * root is kept both as rootView and as layoutCloseDialog.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class ProgresDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as getRoot(); bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final TextView pComplte;

  @NonNull
  public final Button pProceed;

  @NonNull
  public final ProgressBar pProgress;

  @NonNull
  public final TextView textTitle;

  private ProgresDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutCloseDialog, @NonNull CardView layoutMain,
      @NonNull TextView pComplte, @NonNull Button pProceed, @NonNull ProgressBar pProgress,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.pComplte = pComplte;
    this.pProceed = pProceed;
    this.pProgress = pProgress;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgresDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgresDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progres_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgresDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists.
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // Order decides the message: with layout_main present but p_complte and p_progress both
      // absent, the block breaks here and only p_complte is reported.
      id = R.id.p_complte;
      TextView pComplte = ViewBindings.findChildViewById(rootView, id);
      if (pComplte == null) {
        break missingId;
      }

      id = R.id.p_proceed;
      Button pProceed = ViewBindings.findChildViewById(rootView, id);
      if (pProceed == null) {
        break missingId;
      }

      id = R.id.p_progress;
      ProgressBar pProgress = ViewBindings.findChildViewById(rootView, id);
      if (pProgress == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast again for the rootView field, giving the same
      // object as layoutCloseDialog.
      return new ProgresDialogBinding((FrameLayout) rootView, layoutCloseDialog, layoutMain,
          pComplte, pProceed, pProgress, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
