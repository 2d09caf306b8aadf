/*
 * Binds the novel_title_view layout: a FrameLayout root holding two TextViews, found by the ids
 * tv_label and tv_more. inflate builds the hierarchy and hands it to bind. bind looks up the
 * children in order and stops at the first one it can't find. It then throws with that view's
 * resource name, so a binding is never returned with a missing field.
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

public final class NovelTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  private NovelTitleViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.novel_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelTitleViewBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that failed. For
    // example, if tv_label is found but tv_more is not, id equals R.id.tv_more and the message
    // names tv_more.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Both children were found; the cast throws a ClassCastException if the layout's root is not
      // a FrameLayout.
      return new NovelTitleViewBinding((FrameLayout) rootView, tvLabel, tvMore);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
