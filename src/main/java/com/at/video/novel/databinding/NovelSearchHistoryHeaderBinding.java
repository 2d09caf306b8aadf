/*
 * Inflates or wraps the novel_search_history_header layout, holding its LinearLayout root and one
 * ImageView found by id; bind either returns a binding with that view set or throws naming the
 * missing id.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;

public final class NovelSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  private NovelSearchHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so parent only provides layout params; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.novel_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    // Only one id is required, so the block exits early just when iv_clear is absent, and that is
    // the id reported below.
    int id;
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup, so a missing iv_clear is reported before a
      // wrong root type.
      return new NovelSearchHistoryHeaderBinding((LinearLayout) rootView, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
