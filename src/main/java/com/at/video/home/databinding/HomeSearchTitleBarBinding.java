/*
 * Holds references to the search page title bar layout: a LinearLayout root with four required
 * children. The inflate methods inflate the layout without attaching it, optionally add it to the
 * parent, and pass it to bind. bind finds div_image, iv_collect, stv_filter and stv_search in that
 * order and throws, naming the first one that is absent. All fields are final and non-null once
 * construction succeeds.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeTextViewExt;

/**
 * 搜索页－标题部分
 */
public final class HomeSearchTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Looked up as an ImageView under R.id.stv_filter.
   */
  @NonNull
  public final ImageView stvFilter;

  /**
   * Found by R.id.stv_search as a ShapeTextViewExt.
   */
  @NonNull
  public final ShapeTextViewExt stvSearch;

  /**
   * Private; instances come only from bind, after all four lookups succeed.
   */
  private HomeSearchTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divImage, @NonNull ImageView ivCollect,
      @NonNull ImageView stvFilter, @NonNull ShapeTextViewExt stvSearch) {
    this.rootView = rootView;
    this.divImage = divImage;
    this.ivCollect = ivCollect;
    this.stvFilter = stvFilter;
    this.stvSearch = stvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned root is the title bar itself, not the parent.
    // Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_search_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchTitleBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // A break leaves id at the failed lookup. For example, with iv_collect missing, id is
    // R.id.iv_collect and stv_filter and stv_search are never searched.
    missingId: {
      id = R.id.div_image;
      DiversityImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.stv_filter;
      ImageView stvFilter = ViewBindings.findChildViewById(rootView, id);
      if (stvFilter == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextViewExt stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeSearchTitleBarBinding((LinearLayout) rootView, divImage, ivCollect, stvFilter,
          stvSearch);
    }
    // Maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
