/*
 * Typed, non-null references to the views of the novel_dialog_setting layout. inflate always
 * inflates unattached and then calls bind. bind looks up each id, in a fixed order, into an array
 * and fails at once on a missing view. The private constructor casts each array slot by its
 * position. The id order in bind and the indices in the constructor must match, or a view is cast
 * to the wrong type.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altemex.widget.shape.view.ShapeTextView;
import com.at.video.novel.R;

/**
 * Binding for the novel_dialog_setting layout (the reader's settings dialog), in the form of the
 * other bindings of this package.
 */
public final class NovelDialogSettingBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSize1;

  @NonNull
  public final SeekBar sbBrightnessProgress;

  @NonNull
  public final SeekBar sbSizeProgress;

  /**
   * The ten background views sit at indices 13 to 22, in the pairs stvBgN then stvBgN1, in the
   * same order as their ids.
   */
  @NonNull
  public final ShapeTextView stvBg1;

  @NonNull
  public final ShapeTextView stvBg11;

  @NonNull
  public final ShapeTextView stvBg2;

  @NonNull
  public final ShapeTextView stvBg21;

  @NonNull
  public final ShapeTextView stvBg3;

  @NonNull
  public final ShapeTextView stvBg31;

  @NonNull
  public final ShapeTextView stvBg4;

  @NonNull
  public final ShapeTextView stvBg41;

  @NonNull
  public final ShapeTextView stvBg5;

  @NonNull
  public final ShapeTextView stvBg51;

  @NonNull
  public final ShapeTextView stvMethod1;

  @NonNull
  public final ShapeTextView stvMethod2;

  @NonNull
  public final ShapeTextView stvMethod3;

  @NonNull
  public final ShapeTextView stvMethod4;

  @NonNull
  public final ShapeTextView stvSystemBright;

  @NonNull
  public final ShapeTextView stvTextMax;

  @NonNull
  public final ShapeTextView stvTextSize;

  @NonNull
  public final ShapeTextView stvTextSizeDefault;

  @NonNull
  public final ShapeTextView stvTextSmall;

  @NonNull
  public final TextView tvBgLabel;

  @NonNull
  public final TextView tvBrightLabel;

  @NonNull
  public final TextView tvMethodLabel;

  @NonNull
  public final TextView tvSizeLabel;

  @NonNull
  public final TextView tvTextCurrentSize;

  /**
   * Slot i holds the view for ids[i] from bind. views[11] must be sb_brightness_progress, since it
   * is cast to SeekBar.
   */
  private NovelDialogSettingBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.clSetting = (ConstraintLayout) views[0];
    this.ivBack = (ImageView) views[1];
    this.ivCollect = (ImageView) views[2];
    this.ivEnd = (ImageView) views[3];
    this.ivStart = (ImageView) views[4];
    this.ivThumbsUp = (ImageView) views[5];
    this.llBg = (LinearLayout) views[6];
    this.llBg1 = (LinearLayout) views[7];
    this.llHeader = (LinearLayout) views[8];
    this.llSize = (LinearLayout) views[9];
    this.llSize1 = (LinearLayout) views[10];
    this.sbBrightnessProgress = (SeekBar) views[11];
    this.sbSizeProgress = (SeekBar) views[12];
    this.stvBg1 = (ShapeTextView) views[13];
    this.stvBg11 = (ShapeTextView) views[14];
    this.stvBg2 = (ShapeTextView) views[15];
    this.stvBg21 = (ShapeTextView) views[16];
    this.stvBg3 = (ShapeTextView) views[17];
    this.stvBg31 = (ShapeTextView) views[18];
    this.stvBg4 = (ShapeTextView) views[19];
    this.stvBg41 = (ShapeTextView) views[20];
    this.stvBg5 = (ShapeTextView) views[21];
    this.stvBg51 = (ShapeTextView) views[22];
    this.stvMethod1 = (ShapeTextView) views[23];
    this.stvMethod2 = (ShapeTextView) views[24];
    this.stvMethod3 = (ShapeTextView) views[25];
    this.stvMethod4 = (ShapeTextView) views[26];
    this.stvSystemBright = (ShapeTextView) views[27];
    this.stvTextMax = (ShapeTextView) views[28];
    this.stvTextSize = (ShapeTextView) views[29];
    this.stvTextSizeDefault = (ShapeTextView) views[30];
    this.stvTextSmall = (ShapeTextView) views[31];
    this.tvBgLabel = (TextView) views[32];
    this.tvBrightLabel = (TextView) views[33];
    this.tvMethodLabel = (TextView) views[34];
    this.tvSizeLabel = (TextView) views[35];
    this.tvTextCurrentSize = (TextView) views[36];
  }

  /**
   * Returns the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_params in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout root. So the
    // root is always inflated detached and added by hand, and bind gets the layout's own root.
    View root = inflater.inflate(R.layout.novel_dialog_setting, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDialogSettingBinding bind(@NonNull View rootView) {
    // There are 37 ids, filling views[0] to views[36]; their order defines the constructor's
    // indices.
    int[] ids = {
        R.id.cl_setting,
        R.id.iv_back,
        R.id.iv_collect,
        R.id.iv_end,
        R.id.iv_start,
        R.id.iv_thumbs_up,
        R.id.ll_bg,
        R.id.ll_bg1,
        R.id.ll_header,
        R.id.ll_size,
        R.id.ll_size1,
        R.id.sb_brightness_progress,
        R.id.sb_size_progress,
        R.id.stv_bg1,
        R.id.stv_bg11,
        R.id.stv_bg2,
        R.id.stv_bg21,
        R.id.stv_bg3,
        R.id.stv_bg31,
        R.id.stv_bg4,
        R.id.stv_bg41,
        R.id.stv_bg5,
        R.id.stv_bg51,
        R.id.stv_method1,
        R.id.stv_method2,
        R.id.stv_method3,
        R.id.stv_method4,
        R.id.stv_system_bright,
        R.id.stv_text_max,
        R.id.stv_text_size,
        R.id.stv_text_size_default,
        R.id.stv_text_small,
        R.id.tv_bg_label,
        R.id.tv_bright_label,
        R.id.tv_method_label,
        R.id.tv_size_label,
        R.id.tv_text_current_size};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The search covers only the views below rootView.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The exception message uses the full "package:id/name" resource name.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A root that is not a FrameLayout fails here with ClassCastException.
    return new NovelDialogSettingBinding((FrameLayout) rootView, views);
  }
}
