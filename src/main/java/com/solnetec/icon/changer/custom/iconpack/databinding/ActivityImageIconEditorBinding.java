/*
 * Wraps the activity_image_icon_editor layout as ten typed view fields over a ConstraintLayout
 * root. inflate creates the tree and sends its root to bind. bind resolves each id in order and
 * breaks out at the first miss. A successful pass constructs the binding, while a miss throws a
 * NullPointerException naming that id. The private constructor can only be reached from bind, so
 * every field in a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class ActivityImageIconEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, assigned once by the constructor, and present for the lifetime of
   * the binding.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView iidRvColor;

  /**
   * Declared as a FrameLayout, so the layout's iid_rv_effects view must be a FrameLayout or
   * subclass; the name does not change its type.
   */
  @NonNull
  public final FrameLayout iidRvEffects;

  @NonNull
  public final RecyclerView iidRvShapes;

  @NonNull
  public final ImageView iieImage;

  @NonNull
  public final RelativeLayout iieRl;

  @NonNull
  public final ImageView iieSave;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments are positional, with two FrameLayouts and two ImageViews among them, so the call in
   * bind must keep field order or views bind to the wrong fields.
   */
  private ActivityImageIconEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline5,
      @NonNull RecyclerView iidRvColor, @NonNull FrameLayout iidRvEffects,
      @NonNull RecyclerView iidRvShapes, @NonNull ImageView iieImage,
      @NonNull RelativeLayout iieRl, @NonNull ImageView iieSave,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.guideline5 = guideline5;
    this.iidRvColor = iidRvColor;
    this.iidRvEffects = iidRvEffects;
    this.iidRvShapes = iidRvShapes;
    this.iieImage = iieImage;
    this.iieRl = iieRl;
    this.iieSave = iieSave;
    this.linearLayout3 = linearLayout3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageIconEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageIconEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the returned view as the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_image_icon_editor, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageIconEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id. For
    // example, a layout without iie_rl stops after six successful lookups with id equal to
    // R.id.iie_rl.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iid_rv_color;
      RecyclerView iidRvColor = ViewBindings.findChildViewById(rootView, id);
      if (iidRvColor == null) {
        break missingId;
      }

      id = R.id.iid_rv_effects;
      // The result is cast to FrameLayout here, so a view of another class under this id raises
      // ClassCastException instead of reaching the null check.
      FrameLayout iidRvEffects = ViewBindings.findChildViewById(rootView, id);
      if (iidRvEffects == null) {
        break missingId;
      }

      id = R.id.iid_rv_shapes;
      RecyclerView iidRvShapes = ViewBindings.findChildViewById(rootView, id);
      if (iidRvShapes == null) {
        break missingId;
      }

      id = R.id.iie_image;
      ImageView iieImage = ViewBindings.findChildViewById(rootView, id);
      if (iieImage == null) {
        break missingId;
      }

      id = R.id.iie_rl;
      RelativeLayout iieRl = ViewBindings.findChildViewById(rootView, id);
      if (iieRl == null) {
        break missingId;
      }

      id = R.id.iie_save;
      ImageView iieSave = ViewBindings.findChildViewById(rootView, id);
      if (iieSave == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, and the root must be a ConstraintLayout for
      // the cast to hold.
      return new ActivityImageIconEditorBinding((ConstraintLayout) rootView, frameLayout,
          guideline5, iidRvColor, iidRvEffects, iidRvShapes, iieImage, iieRl, iieSave, linearLayout3,
          textView3);
    }
    // Converts the int id to its resource name so the exception names the missing view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
