/*
 * Binds the default_bg layout, which has a single required ImageView under a ConstraintLayout
 * root. inflate creates the views and calls bind. bind finds img_default or throws an exception
 * that names it.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class DefaultBgBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView imgDefault;

   /**
    * Private, so instances exist only after bind has found img_default.
    */
   private DefaultBgBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final ImageView imgDefault) {
      this.rootView = rootView;
      this.imgDefault = imgDefault;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DefaultBgBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DefaultBgBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.default_bg, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DefaultBgBinding bind(@NonNull final View rootView) {
      // A missing child breaks out with its id, which is reported below.
      final int id;
      missingId: {
         id = R.id.img_default;
         final ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
         if (imgDefault == null) {
            break missingId;
         }

         // Casts the root to ConstraintLayout. Any other root type throws a ClassCastException.
         return new DefaultBgBinding((ConstraintLayout) rootView, imgDefault);
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
