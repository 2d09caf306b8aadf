/*
 * Wraps the novel_tag_item layout, whose root view is itself the tag text view, so rootView and
 * tvTag always hold the same ShapeTextViewExt. Both inflate overloads build the view and pass it
 * to bind, which wraps it without searching for any child.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.novel.R;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class NovelTagItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextViewExt rootView;

  @NonNull
  public final ShapeTextViewExt tvTag;

  private NovelTagItemBinding(@NonNull ShapeTextViewExt rootView,
      @NonNull ShapeTextViewExt tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeTextViewExt getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and addView is called by hand
    // afterwards. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.novel_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelTagItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is the only guard against a null root. A root of
    // any other type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the tag view.
    ShapeTextViewExt tvTag = (ShapeTextViewExt) rootView;

    return new NovelTagItemBinding((ShapeTextViewExt) rootView, tvTag);
  }
}
