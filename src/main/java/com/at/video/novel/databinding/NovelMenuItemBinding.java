/*
 * Inflates or wraps the novel_menu_item layout and keeps its LinearLayout root, exposed both
 * through getRoot() and as llContentItem, together with two MultiTextViews and one View located by
 * id. Callers go through inflate or bind. bind does the lookups once, in order, and either returns
 * a fully populated binding or throws for the first absent id.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.multi.MultiTextView;

public final class NovelMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout llContentItem;

  @NonNull
  public final MultiTextView tvContentChapter;

  @NonNull
  public final MultiTextView tvContentIndex;

  @NonNull
  public final View vContentLine;

  private NovelMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContentItem,
      @NonNull MultiTextView tvContentChapter, @NonNull MultiTextView tvContentIndex,
      @NonNull View vContentLine) {
    this.rootView = rootView;
    this.llContentItem = llContentItem;
    this.tvContentChapter = tvContentChapter;
    this.tvContentIndex = tvContentIndex;
    this.vContentLine = vContentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; addView below
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.novel_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelMenuItemBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // This cast comes first, so a wrong root type throws ClassCastException even when every
      // child id would be found.
      LinearLayout llContentItem = (LinearLayout) rootView;
      id = R.id.tv_content_chapter;
      MultiTextView tvContentChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvContentChapter == null) {
        break missingId;
      }

      id = R.id.tv_content_index;
      MultiTextView tvContentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIndex == null) {
        break missingId;
      }

      id = R.id.v_content_line;
      View vContentLine = ViewBindings.findChildViewById(rootView, id);
      if (vContentLine == null) {
        break missingId;
      }

      return new NovelMenuItemBinding((LinearLayout) rootView, llContentItem, tvContentChapter,
          tvContentIndex, vContentLine);
    }
    // Example: if tv_content_chapter is missing, id still holds that value, so the message names
    // it and tv_content_index is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
