/*
 * Gives typed references to the views of the custom_dialog_layout layout, whose root is a
 * FrameLayout. inflate builds the views and passes the root to bind, which looks up eight children
 * in order and stops at the first missing one by throwing. One field, layoutCloseDialog, is not
 * looked up at all. It is the root cast to FrameLayout, so it and rootView always hold the same
 * object.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
   /**
    * Private, and returned by getRoot. It is the same FrameLayout that layoutCloseDialog holds.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView btnNegative;

   @NonNull
   public final TextView btnPositive;

   @NonNull
   public final CardView cvNegative;

   @NonNull
   public final CardView cvYes;

   /**
    * Always the root view itself, never a separate child.
    */
   @NonNull
   public final FrameLayout layoutCloseDialog;

   @NonNull
   public final CardView layoutMain;

   @NonNull
   public final LinearLayout linearAdsBanner;

   @NonNull
   public final TextView textDesc;

   @NonNull
   public final TextView textTitle;

   /**
    * Private, so instances come only from bind, which has checked every looked-up child for null.
    */
   private CustomDialogLayoutBinding(@NonNull final FrameLayout rootView,
       @NonNull final TextView btnNegative, @NonNull final TextView btnPositive,
       @NonNull final CardView cvNegative, @NonNull final CardView cvYes,
       @NonNull final FrameLayout layoutCloseDialog, @NonNull final CardView layoutMain,
       @NonNull final LinearLayout linearAdsBanner, @NonNull final TextView textDesc,
       @NonNull final TextView textTitle) {
      this.rootView = rootView;
      this.btnNegative = btnNegative;
      this.btnPositive = btnPositive;
      this.cvNegative = cvNegative;
      this.cvYes = cvYes;
      this.layoutCloseDialog = layoutCloseDialog;
      this.layoutMain = layoutMain;
      this.linearAdsBanner = linearAdsBanner;
      this.textDesc = textDesc;
      this.textTitle = textTitle;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CustomDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CustomDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CustomDialogLayoutBinding bind(@NonNull final View rootView) {
      // Any missing child breaks out with its id, which is reported below.
      int id;
      missingId: {
         // The order of lookups decides what is reported. For example, if btnPositive and
         // textTitle are both missing, only btnPositive is named.
         id = R.id.btnNegative;
         final TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
         if (btnNegative == null) {
            break missingId;
         }

         id = R.id.btnPositive;
         final TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
         if (btnPositive == null) {
            break missingId;
         }

         id = R.id.cvNegative;
         final CardView cvNegative = ViewBindings.findChildViewById(rootView, id);
         if (cvNegative == null) {
            break missingId;
         }

         id = R.id.cv_yes;
         final CardView cvYes = ViewBindings.findChildViewById(rootView, id);
         if (cvYes == null) {
            break missingId;
         }

         // Takes the root directly, so no id check is needed. A root of another type throws a
         // ClassCastException here, before layout_main and the lookups after it are reached.
         final FrameLayout layoutCloseDialog = (FrameLayout) rootView;

         id = R.id.layout_main;
         final CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
         if (layoutMain == null) {
            break missingId;
         }

         id = R.id.linearAdsBanner;
         final LinearLayout linearAdsBanner = ViewBindings.findChildViewById(rootView, id);
         if (linearAdsBanner == null) {
            break missingId;
         }

         id = R.id.textDesc;
         final TextView textDesc = ViewBindings.findChildViewById(rootView, id);
         if (textDesc == null) {
            break missingId;
         }

         id = R.id.textTitle;
         final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
         if (textTitle == null) {
            break missingId;
         }

         // Reached only once all eight lookups succeed. The root is passed twice, as rootView and
         // as layoutCloseDialog.
         return new CustomDialogLayoutBinding((FrameLayout) rootView, btnNegative, btnPositive,
             cvNegative, cvYes, layoutCloseDialog, layoutMain, linearAdsBanner, textDesc,
             textTitle);
      }
      // Maps the failing id back to its resource name so the exception says which view was
      // missing.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
