/*
 * Binds the novel_content_layout layout: a FrameLayout root holding three required TextViews,
 * tv_loading_error_tips, tv_novel_content and tv_novel_name. The inflate overloads create the tree
 * and route it through bind, which resolves the three by id in that order. It either returns a
 * binding holding all of them or throws naming the first that is missing.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;

public final class NovelContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLoadingErrorTips;

  @NonNull
  public final TextView tvNovelContent;

  @NonNull
  public final TextView tvNovelName;

  private NovelContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLoadingErrorTips, @NonNull TextView tvNovelContent,
      @NonNull TextView tvNovelName) {
    this.rootView = rootView;
    this.tvLoadingErrorTips = tvLoadingErrorTips;
    this.tvNovelContent = tvNovelContent;
    this.tvNovelName = tvNovelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens in the next step only when asked, so bind always
    // receives this layout's FrameLayout root.
    View root = inflater.inflate(R.layout.novel_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Since tv_loading_error_tips is checked first, a root missing all three TextViews reports
    // tv_loading_error_tips.
    missingId: {
      id = R.id.tv_loading_error_tips;
      TextView tvLoadingErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_novel_content;
      TextView tvNovelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelContent == null) {
        break missingId;
      }

      id = R.id.tv_novel_name;
      TextView tvNovelName = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view exception below.
      return new NovelContentLayoutBinding((FrameLayout) rootView, tvLoadingErrorTips,
          tvNovelContent, tvNovelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
