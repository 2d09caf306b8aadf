/*
 * Binds the novel_dialog_progress layout: a FrameLayout root with a header row of three ImageViews
 * and a LinearLayout, a chapter-progress LinearLayout, a SeekBar and three TextViews. Either
 * inflate overload inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind resolves all nine children by id and builds the binding only if each one is present.
 * Callers use the public fields to wire listeners, for example on the SeekBar and the
 * previous/next labels.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;

public final class NovelDialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final LinearLayout llChapterProgress;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SeekBar sbBrightnessProgress;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSign;

  /**
   * Being private, the constructor is reached only after bind has found every child, so none of
   * the fields can be null.
   */
  private NovelDialogProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivThumbsUp,
      @NonNull LinearLayout llChapterProgress, @NonNull LinearLayout llHeader,
      @NonNull SeekBar sbBrightnessProgress, @NonNull TextView tvNext, @NonNull TextView tvPre,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivThumbsUp = ivThumbsUp;
    this.llChapterProgress = llChapterProgress;
    this.llHeader = llHeader;
    this.sbBrightnessProgress = sbBrightnessProgress;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from the
    // parent while keeping the view unattached. The explicit addView then attaches it when
    // requested. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.novel_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is an early exit. Any failed lookup breaks to the throw below with id
    // still set to that view's id, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_thumbs_up;
      ImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.ll_chapter_progress;
      LinearLayout llChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (llChapterProgress == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.sb_brightness_progress;
      // The lookup is typed by the assignment. If the view with this id exists but is not a
      // SeekBar, the cast fails with ClassCastException rather than a missing-view error.
      SeekBar sbBrightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's return type, which requires the
      // layout's root to be a FrameLayout.
      return new NovelDialogProgressBinding((FrameLayout) rootView, ivBack, ivCollect, ivThumbsUp,
          llChapterProgress, llHeader, sbBrightnessProgress, tvNext, tvPre, tvSign);
    }
    // Example: if every view through sb_brightness_progress resolves but tv_next is absent, id
    // equals R.id.tv_next. The thrown message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
