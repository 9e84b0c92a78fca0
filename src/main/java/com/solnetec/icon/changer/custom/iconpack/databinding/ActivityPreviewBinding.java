/*
 * Gives typed access to the ten named children of the activity_preview layout, with a
 * ConstraintLayout as the root. A caller can use inflate, which inflates the layout, optionally
 * attaches it and then binds it, or call bind on a root it already holds. bind looks up each child
 * in a fixed order and creates an instance only when none is missing. A missing child ends the
 * search and raises an exception that names that child's id.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.solnetec.icon.changer.custom.iconpack.R;

public final class ActivityPreviewBinding implements ViewBinding {
   /**
    * Exposed through getRoot only. It holds the view passed to bind, so it is the layout's top
    * element and not one of the listed children.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AdView adView;

   @NonNull
   public final RelativeLayout addLayout;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final Guideline guideline3;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final Button prevApply;

   @NonNull
   public final ImageView prevBack;

   @NonNull
   public final ImageView prevImg;

   @NonNull
   public final TextView prevName;

   @NonNull
   public final TextView title;

   /**
    * Private, because only bind may create instances, and it has already rejected any null child.
    */
   private ActivityPreviewBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final AdView adView, @NonNull final RelativeLayout addLayout,
       @NonNull final FrameLayout frameLayout, @NonNull final Guideline guideline3,
       @NonNull final LinearLayout linearLayout, @NonNull final Button prevApply,
       @NonNull final ImageView prevBack, @NonNull final ImageView prevImg,
       @NonNull final TextView prevName, @NonNull final TextView title) {
      this.rootView = rootView;
      this.adView = adView;
      this.addLayout = addLayout;
      this.frameLayout = frameLayout;
      this.guideline3 = guideline3;
      this.linearLayout = linearLayout;
      this.prevApply = prevApply;
      this.prevBack = prevBack;
      this.prevImg = prevImg;
      this.prevName = prevName;
      this.title = title;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPreviewBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.activity_preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityPreviewBinding bind(@NonNull final View rootView) {
      // Any missing child breaks out with its id, which is reported below.
      int id;
      missingId: {
         // Each assignment to id happens before its lookup, so whatever the break, id names the
         // view that was not found. If both prev_img and title are missing, for example, prev_img
         // is reported.
         id = R.id.adView;
         final AdView adView = ViewBindings.findChildViewById(rootView, id);
         if (adView == null) {
            break missingId;
         }

         id = R.id.add_layout;
         final RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
         if (addLayout == null) {
            break missingId;
         }

         id = R.id.frameLayout;
         final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
         if (frameLayout == null) {
            break missingId;
         }

         id = R.id.guideline3;
         final Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
         if (guideline3 == null) {
            break missingId;
         }

         id = R.id.linearLayout;
         final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
         if (linearLayout == null) {
            break missingId;
         }

         id = R.id.prev_apply;
         final Button prevApply = ViewBindings.findChildViewById(rootView, id);
         if (prevApply == null) {
            break missingId;
         }

         id = R.id.prev_back;
         final ImageView prevBack = ViewBindings.findChildViewById(rootView, id);
         if (prevBack == null) {
            break missingId;
         }

         id = R.id.prev_img;
         final ImageView prevImg = ViewBindings.findChildViewById(rootView, id);
         if (prevImg == null) {
            break missingId;
         }

         id = R.id.prev_name;
         final TextView prevName = ViewBindings.findChildViewById(rootView, id);
         if (prevName == null) {
            break missingId;
         }

         id = R.id.title;
         final TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // Only reached after all ten lookups return a view. A root of another type throws a
         // ClassCastException here.
         return new ActivityPreviewBinding((ConstraintLayout) rootView, adView, addLayout,
             frameLayout, guideline3, linearLayout, prevApply, prevBack, prevImg, prevName, title);
      }
      // Converts the failing id into its full resource name for the exception text.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
