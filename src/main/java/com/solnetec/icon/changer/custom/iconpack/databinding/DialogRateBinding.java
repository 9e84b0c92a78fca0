/*
 * Binds the dialog_rate layout. It either inflates the layout or takes a root that is already
 * inflated, finds five required children by ID, and keeps them in final fields beside the CardView
 * root. Both inflate overloads go through bind, so an instance exists only after all five lookups
 * succeed. A missing child ends construction with a NullPointerException that names its ID, and a
 * root that is not a CardView fails the cast.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btLater;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView giveFiveStar;

  @NonNull
  public final RatingBar rbStars;

  /**
   * The constructor is private, so bind is the only caller and every field it stores has already
   * been checked for null.
   */
  private DialogRateBinding(@NonNull CardView rootView, @NonNull Button btLater,
      @NonNull Button btSubmit, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatTextView giveFiveStar, @NonNull RatingBar rbStars) {
    this.rootView = rootView;
    this.btLater = btLater;
    this.btSubmit = btSubmit;
    this.dialogTitle = dialogTitle;
    this.giveFiveStar = giveFiveStar;
    this.rbStars = rbStars;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies the layout params. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that failed. For example, if bt_submit is absent, the break
    // after its lookup skips dialog_title, give_five_star and rb_stars, and the message names
    // bt_submit.
    missingId: {
      id = R.id.bt_later;
      Button btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.give_five_star;
      AppCompatTextView giveFiveStar = ViewBindings.findChildViewById(rootView, id);
      if (giveFiveStar == null) {
        break missingId;
      }

      id = R.id.rb_stars;
      RatingBar rbStars = ViewBindings.findChildViewById(rootView, id);
      if (rbStars == null) {
        break missingId;
      }

      return new DialogRateBinding((CardView) rootView, btLater, btSubmit, dialogTitle,
          giveFiveStar, rbStars);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
