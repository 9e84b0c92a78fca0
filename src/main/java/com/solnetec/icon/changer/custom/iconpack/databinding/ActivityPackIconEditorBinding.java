/*
 * Holds typed references to the views of the activity_pack_icon_editor layout, so callers do not
 * have to look them up one by one. Both inflate overloads inflate the layout and then hand the
 * root to bind, and a caller may also call bind directly on a root it already has. bind resolves
 * all thirteen required children by id and builds the object only if every one is found. Otherwise
 * it throws an exception that names the first missing id. Every field is final and set once in the
 * private constructor, so an instance keeps pointing at the same views for its whole life.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.solnetec.icon.changer.custom.iconpack.R;

public final class ActivityPackIconEditorBinding implements ViewBinding {
   /**
    * Private and reached only through getRoot. bind stores the exact view it was given, cast to
    * ConstraintLayout.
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
   public final Guideline guideline4;

   @NonNull
   public final ImageView imgApply;

   @NonNull
   public final LinearLayout linearLayout2;

   @NonNull
   public final ImageView packImg;

   @NonNull
   public final TextView packName;

   @NonNull
   public final RelativeLayout pieRl;

   @NonNull
   public final ImageView taBack;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView textView9;

   @NonNull
   public final ViewPager2 viewPager;

   /**
    * Private, so every instance comes from bind, which has already checked each argument for null.
    */
   private ActivityPackIconEditorBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final AdView adView, @NonNull final RelativeLayout addLayout,
       @NonNull final FrameLayout frameLayout, @NonNull final Guideline guideline4,
       @NonNull final ImageView imgApply, @NonNull final LinearLayout linearLayout2,
       @NonNull final ImageView packImg, @NonNull final TextView packName,
       @NonNull final RelativeLayout pieRl, @NonNull final ImageView taBack,
       @NonNull final TabLayout tabLayout, @NonNull final TextView textView9,
       @NonNull final ViewPager2 viewPager) {
      this.rootView = rootView;
      this.adView = adView;
      this.addLayout = addLayout;
      this.frameLayout = frameLayout;
      this.guideline4 = guideline4;
      this.imgApply = imgApply;
      this.linearLayout2 = linearLayout2;
      this.packImg = packImg;
      this.packName = packName;
      this.pieRl = pieRl;
      this.taBack = taBack;
      this.tabLayout = tabLayout;
      this.textView9 = textView9;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPackIconEditorBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPackIconEditorBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.activity_pack_icon_editor, parent, false);
      // If attachToParent is true and parent is null, addView throws a NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after the root is attached. If bind throws, the root stays inside parent.
      return bind(root);
   }

   @NonNull
   public static ActivityPackIconEditorBinding bind(@NonNull final View rootView) {
      // Any missing child breaks out with its id, which is reported below.
      int id;
      missingId: {
         // The lookups run in a fixed order and stop at the first null, so only one id is ever
         // reported. For example, if both pack_img and view_pager are absent, the message names
         // pack_img.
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

         id = R.id.guideline4;
         final Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
         if (guideline4 == null) {
            break missingId;
         }

         id = R.id.img_apply;
         final ImageView imgApply = ViewBindings.findChildViewById(rootView, id);
         if (imgApply == null) {
            break missingId;
         }

         id = R.id.linearLayout2;
         final LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
         if (linearLayout2 == null) {
            break missingId;
         }

         id = R.id.pack_img;
         final ImageView packImg = ViewBindings.findChildViewById(rootView, id);
         if (packImg == null) {
            break missingId;
         }

         id = R.id.pack_name;
         final TextView packName = ViewBindings.findChildViewById(rootView, id);
         if (packName == null) {
            break missingId;
         }

         id = R.id.pie_rl;
         final RelativeLayout pieRl = ViewBindings.findChildViewById(rootView, id);
         if (pieRl == null) {
            break missingId;
         }

         id = R.id.ta_back;
         final ImageView taBack = ViewBindings.findChildViewById(rootView, id);
         if (taBack == null) {
            break missingId;
         }

         id = R.id.tab_layout;
         final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) {
            break missingId;
         }

         id = R.id.textView9;
         final TextView textView9 = ViewBindings.findChildViewById(rootView, id);
         if (textView9 == null) {
            break missingId;
         }

         id = R.id.view_pager;
         final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
         if (viewPager == null) {
            break missingId;
         }

         // Reached only when all thirteen lookups succeed. The ConstraintLayout cast happens here,
         // so a root of the wrong type fails with a ClassCastException only after its children
         // have been found.
         return new ActivityPackIconEditorBinding((ConstraintLayout) rootView, adView, addLayout,
             frameLayout, guideline4, imgApply, linearLayout2, packImg, packName, pieRl, taBack,
             tabLayout, textView9, viewPager);
      }
      // getResourceName turns the numeric id back into its package:type/entry name, such as one
      // ending in id/pack_img, so the message is readable.
      final String missingId = rootView.getResources().getResourceName(id);
      // Throwing here, instead of returning null, means a caller never gets a partly bound
      // instance.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
