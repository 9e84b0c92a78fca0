/*
 * Wraps the activity_icon_editor layout, which is the largest of these layouts, as 31 typed view
 * fields plus the root. inflate creates the view tree and passes its root to bind. bind looks each
 * required child up by id in field order and stops at the first one that is absent. Only when all
 * 31 are found does it cast the root to ConstraintLayout and call the private constructor. Callers
 * therefore receive either a fully populated binding or a NullPointerException naming the missing
 * id. No partially built object is ever returned. The fields are final, so a binding is fixed to
 * one view tree for its whole life.
 */
package com.solnetec.icon.changer.custom.iconpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetec.icon.changer.custom.iconpack.R;

public final class ActivityIconEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final, set once by the private constructor, and non-null once the
   * binding exists, because bind throws before construction if its view is absent.
   */
  @NonNull
  public final ImageView bgEditImage;

  @NonNull
  public final ImageView bgThemeImage;

  @NonNull
  public final AppCompatButton btnPattern;

  @NonNull
  public final AppCompatButton btnShape;

  @NonNull
  public final AppCompatButton btnTheme;

  @NonNull
  public final ImageView editBack;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Guideline is a View inside ConstraintLayout, so it is looked up and required like any other
   * child.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView iconTet;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout lPattern;

  @NonNull
  public final LinearLayout lStyle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearTheme;

  @NonNull
  public final EditText overlayEdit;

  @NonNull
  public final SeekBar overlyTextSeek;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RecyclerView rvPatternColor;

  @NonNull
  public final RecyclerView rvPatternLogo;

  @NonNull
  public final RecyclerView rvShape;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final SeekBar seekResizer;

  @NonNull
  public final SeekBar seekResizerBg;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvRe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position in the same order as the fields. Six are TextViews, six
   * ImageViews and five RecyclerViews, so swapping two of the same type still compiles but binds
   * the wrong view to a field.
   */
  private ActivityIconEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgEditImage, @NonNull ImageView bgThemeImage,
      @NonNull AppCompatButton btnPattern, @NonNull AppCompatButton btnShape,
      @NonNull AppCompatButton btnTheme, @NonNull ImageView editBack,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline2, @NonNull TextView iconTet,
      @NonNull TextView iconText, @NonNull ImageView imageView4, @NonNull ImageView imgIcon,
      @NonNull ImageView imgSave, @NonNull LinearLayout lPattern, @NonNull LinearLayout lStyle,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearTheme,
      @NonNull EditText overlayEdit, @NonNull SeekBar overlyTextSeek,
      @NonNull RelativeLayout rlLayout, @NonNull RecyclerView rvPatternColor,
      @NonNull RecyclerView rvPatternLogo, @NonNull RecyclerView rvShape,
      @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTheme,
      @NonNull SeekBar seekResizer, @NonNull SeekBar seekResizerBg, @NonNull TextView textView2,
      @NonNull TextView tvBg, @NonNull TextView tvRe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgEditImage = bgEditImage;
    this.bgThemeImage = bgThemeImage;
    this.btnPattern = btnPattern;
    this.btnShape = btnShape;
    this.btnTheme = btnTheme;
    this.editBack = editBack;
    this.frameLayout = frameLayout;
    this.guideline2 = guideline2;
    this.iconTet = iconTet;
    this.iconText = iconText;
    this.imageView4 = imageView4;
    this.imgIcon = imgIcon;
    this.imgSave = imgSave;
    this.lPattern = lPattern;
    this.lStyle = lStyle;
    this.linearLayout = linearLayout;
    this.linearTheme = linearTheme;
    this.overlayEdit = overlayEdit;
    this.overlyTextSeek = overlyTextSeek;
    this.rlLayout = rlLayout;
    this.rvPatternColor = rvPatternColor;
    this.rvPatternLogo = rvPatternLogo;
    this.rvShape = rvShape;
    this.rvTextColor = rvTextColor;
    this.rvTheme = rvTheme;
    this.seekResizer = seekResizer;
    this.seekResizerBg = seekResizerBg;
    this.textView2 = textView2;
    this.tvBg = tvBg;
    this.tvRe = tvRe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view produced by inflate when
    // built that way.
    return rootView;
  }

  @NonNull
  public static ActivityIconEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Passing false returns
    // the layout's own root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_icon_editor, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with true is not allowed here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found. For example, if rv_shape is absent, the first 21 lookups succeed, id holds
    // R.id.rv_shape, and the remaining lookups are skipped.
    missingId: {
      id = R.id.bg_edit_image;
      // findChildViewById returns the view already cast to the declared type. A view with a
      // matching id but a different class would fail with ClassCastException rather than return
      // null.
      ImageView bgEditImage = ViewBindings.findChildViewById(rootView, id);
      if (bgEditImage == null) {
        break missingId;
      }

      id = R.id.bg_theme_image;
      ImageView bgThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (bgThemeImage == null) {
        break missingId;
      }

      id = R.id.btn_pattern;
      AppCompatButton btnPattern = ViewBindings.findChildViewById(rootView, id);
      if (btnPattern == null) {
        break missingId;
      }

      id = R.id.btn_shape;
      AppCompatButton btnShape = ViewBindings.findChildViewById(rootView, id);
      if (btnShape == null) {
        break missingId;
      }

      id = R.id.btn_theme;
      AppCompatButton btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.edit_back;
      ImageView editBack = ViewBindings.findChildViewById(rootView, id);
      if (editBack == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // icon_tet and icon_text are two separate ids, and both must be present in the layout.
      id = R.id.icon_tet;
      TextView iconTet = ViewBindings.findChildViewById(rootView, id);
      if (iconTet == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.l_pattern;
      LinearLayout lPattern = ViewBindings.findChildViewById(rootView, id);
      if (lPattern == null) {
        break missingId;
      }

      id = R.id.l_style;
      LinearLayout lStyle = ViewBindings.findChildViewById(rootView, id);
      if (lStyle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_theme;
      LinearLayout linearTheme = ViewBindings.findChildViewById(rootView, id);
      if (linearTheme == null) {
        break missingId;
      }

      id = R.id.overlay_edit;
      EditText overlayEdit = ViewBindings.findChildViewById(rootView, id);
      if (overlayEdit == null) {
        break missingId;
      }

      // The constant must match the id declared in the layout exactly as spelled, or this lookup
      // fails.
      id = R.id.overly_text_seek;
      SeekBar overlyTextSeek = ViewBindings.findChildViewById(rootView, id);
      if (overlyTextSeek == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rv_patternColor;
      RecyclerView rvPatternColor = ViewBindings.findChildViewById(rootView, id);
      if (rvPatternColor == null) {
        break missingId;
      }

      id = R.id.rv_patternLogo;
      RecyclerView rvPatternLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvPatternLogo == null) {
        break missingId;
      }

      id = R.id.rv_shape;
      RecyclerView rvShape = ViewBindings.findChildViewById(rootView, id);
      if (rvShape == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rv_theme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.seek_resizer;
      SeekBar seekResizer = ViewBindings.findChildViewById(rootView, id);
      if (seekResizer == null) {
        break missingId;
      }

      // seek_resizer and seek_resizer_bg are distinct ids; each is required on its own.
      id = R.id.seek_resizer_bg;
      SeekBar seekResizerBg = ViewBindings.findChildViewById(rootView, id);
      if (seekResizerBg == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvRe;
      TextView tvRe = ViewBindings.findChildViewById(rootView, id);
      if (tvRe == null) {
        break missingId;
      }

      // tv_title is the last check, so reaching the return below means all 31 lookups returned
      // non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityIconEditorBinding((ConstraintLayout) rootView, bgEditImage, bgThemeImage,
          btnPattern, btnShape, btnTheme, editBack, frameLayout, guideline2, iconTet, iconText,
          imageView4, imgIcon, imgSave, lPattern, lStyle, linearLayout, linearTheme, overlayEdit,
          overlyTextSeek, rlLayout, rvPatternColor, rvPatternLogo, rvShape, rvTextColor, rvTheme,
          seekResizer, seekResizerBg, textView2, tvBg, tvRe, tvTitle);
    }
    // The message carries the full resource name of the first missing id, such as one ending in
    // id/rv_shape, so the layout entry to add is named directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
