/*
 * Binds the apply_icon_item layout, exposing its image and its text child together with the
 * ConstraintLayout root. inflate creates the views and then calls bind. bind finds appIcon, then
 * appName, and throws on the first one it cannot find.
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

public final class ApplyIconItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView appIcon;

   @NonNull
   public final TextView appName;

   /**
    * Private, so an instance exists only after bind has found both children.
    */
   private ApplyIconItemBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final ImageView appIcon, @NonNull final TextView appName) {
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
   public static ApplyIconItemBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ApplyIconItemBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.apply_icon_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ApplyIconItemBinding bind(@NonNull final View rootView) {
      // Any missing child breaks out with its id, which is reported below.
      int id;
      missingId: {
         // appIcon is checked first, so if both views are missing, the message reports appIcon.
         id = R.id.appIcon;
         final ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
         if (appIcon == null) {
            break missingId;
         }

         id = R.id.appName;
         final TextView appName = ViewBindings.findChildViewById(rootView, id);
         if (appName == null) {
            break missingId;
         }

         // The root is cast here, so a root that is not a ConstraintLayout fails with a
         // ClassCastException.
         return new ApplyIconItemBinding((ConstraintLayout) rootView, appIcon, appName);
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
