/*
 * Wraps the novel_item_search_history resource, whose whole layout is a single TextView. That one
 * view serves as both the root and tvName, so bind does no child lookups.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.novel.R;

public final class NovelItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final TextView tvName;

  private NovelItemSearchHistoryBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelItemSearchHistoryBinding bind(@NonNull View rootView) {
    // An explicit null check on the annotated parameter, so a null argument fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is tvName. The cast throws ClassCastException if the view passed in is not a
    // TextView.
    TextView tvName = (TextView) rootView;

    return new NovelItemSearchHistoryBinding((TextView) rootView, tvName);
  }
}
