/*
 * Binds the color_item layout to typed fields for its card, its color picker view and its root.
 * bind looks up only two children. The third field, colorBg, is the root itself, so rootView and
 * colorBg always refer to the same ConstraintLayout.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class ColorItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final ConstraintLayout colorBg;

   /**
    * Typed as a plain View, so callers get no subclass-specific methods without a cast.
    */
   @NonNull
   public final View colorPickerView;

   /**
    * Private, so only bind builds instances, and only after both lookups succeed.
    */
   private ColorItemBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final CardView cardView, @NonNull final ConstraintLayout colorBg,
       @NonNull final View colorPickerView) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.colorBg = colorBg;
      this.colorPickerView = colorPickerView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ColorItemBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ColorItemBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.color_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ColorItemBinding bind(@NonNull final View rootView) {
      // Any missing child breaks out with its id, which is reported below.
      int id;
      missingId: {
         id = R.id.card_view;
         final CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         // colorBg is taken from the root by a cast instead of a lookup, so it can never be the id
         // that goes missing. A non-ConstraintLayout root fails here with a ClassCastException
         // before color_picker_view is checked.
         final ConstraintLayout colorBg = (ConstraintLayout) rootView;

         id = R.id.color_picker_view;
         final View colorPickerView = ViewBindings.findChildViewById(rootView, id);
         if (colorPickerView == null) {
            break missingId;
         }

         return new ColorItemBinding((ConstraintLayout) rootView, cardView, colorBg, colorPickerView);
      }
      // Reports the full resource name of card_view or color_picker_view, whichever was not found
      // first.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
