/*
 * Gives typed access to the four controls of the dialog_feedback layout, whose root is a CardView.
 * Both inflate overloads end in bind, which finds bt_no, bt_submit, dialog_title and et_feedback
 * in that order. Any missing control stops the search and causes an exception that names it. The
 * fields are final and set only by the private constructor.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class DialogFeedbackBinding implements ViewBinding {
   /**
    * Private, and exposed only through getRoot as a CardView.
    */
   @NonNull
   private final CardView rootView;

   /**
    * Typed as a LinearLayoutCompat, not a Button, so callers treat it as a layout when handling
    * it.
    */
   @NonNull
   public final LinearLayoutCompat btNo;

   @NonNull
   public final Button btSubmit;

   @NonNull
   public final AppCompatTextView dialogTitle;

   @NonNull
   public final AppCompatEditText etFeedback;

   /**
    * Private, so only bind can create an instance, after all four controls are found.
    */
   private DialogFeedbackBinding(@NonNull final CardView rootView,
       @NonNull final LinearLayoutCompat btNo, @NonNull final Button btSubmit,
       @NonNull final AppCompatTextView dialogTitle, @NonNull final AppCompatEditText etFeedback) {
      this.rootView = rootView;
      this.btNo = btNo;
      this.btSubmit = btSubmit;
      this.dialogTitle = dialogTitle;
      this.etFeedback = etFeedback;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogFeedbackBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogFeedbackBinding inflate(@NonNull final LayoutInflater inflater,
       @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogFeedbackBinding bind(@NonNull final View rootView) {
      // Any missing child breaks out with its id, which is reported below.
      int id;
      missingId: {
         // Because the lookups run in order, if bt_no and et_feedback are both absent, the
         // exception names bt_no.
         id = R.id.bt_no;
         final LinearLayoutCompat btNo = ViewBindings.findChildViewById(rootView, id);
         if (btNo == null) {
            break missingId;
         }

         id = R.id.bt_submit;
         final Button btSubmit = ViewBindings.findChildViewById(rootView, id);
         if (btSubmit == null) {
            break missingId;
         }

         id = R.id.dialog_title;
         final AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
         if (dialogTitle == null) {
            break missingId;
         }

         id = R.id.et_feedback;
         final AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
         if (etFeedback == null) {
            break missingId;
         }

         // Reached only when all four lookups succeed. A root that is not a CardView throws a
         // ClassCastException here.
         return new DialogFeedbackBinding((CardView) rootView, btNo, btSubmit, dialogTitle,
             etFeedback);
      }
      // Turns the failing numeric id into its resource name so the message names the missing
      // control.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
