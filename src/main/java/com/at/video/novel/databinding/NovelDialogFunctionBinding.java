/*
 * Wraps the novel_dialog_function layout, whose root is a FrameLayout, and holds direct references
 * to its nine child views: three ImageViews, two LinearLayouts and four TextViews. Both inflate
 * overloads end in bind, and bind is the only way to build an instance. bind looks up every child
 * by id and stops with an exception at the first one it cannot find. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;

public final class NovelDialogFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvDayNight;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSetting;

  /**
   * The constructor is private, so every instance comes from bind, and each field then holds a
   * view that was actually found under the root.
   */
  private NovelDialogFunctionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivThumbsUp,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llHeader,
      @NonNull TextView tvDayNight, @NonNull TextView tvMenu, @NonNull TextView tvProgress,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivThumbsUp = ivThumbsUp;
    this.llFunction = llFunction;
    this.llHeader = llHeader;
    this.tvDayNight = tvDayNight;
    this.tvMenu = tvMenu;
    this.tvProgress = tvProgress;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDialogFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without layout params from any container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDialogFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is false, so LayoutInflater can build layout params from
    // the parent without adding the view to it. Adding happens just below. When attachToParent is
    // true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.novel_dialog_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDialogFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. After a break, id therefore names the first
    // missing view in this fixed order, and the lookups after it never run.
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

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_day_night;
      TextView tvDayNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNight == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new NovelDialogFunctionBinding((FrameLayout) rootView, ivBack, ivCollect, ivThumbsUp,
          llFunction, llHeader, tvDayNight, tvMenu, tvProgress, tvSetting);
    }
    // Example: if iv_back and iv_collect are found but iv_thumbs_up is not, id still equals
    // R.id.iv_thumbs_up. The message then ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
