/*
 * Wraps the views of the novel_item_free_view resource, whose root is a FrameLayout. Its children
 * are a DiversityImageView, an inner FrameLayout, a ShapeMaterialButton, a ShapeTextViewExt and
 * three TextViews. inflate builds the layout and passes its root to bind. bind finds each child by
 * ID, and the root itself fills rootContent, so that field needs no lookup. The result is either a
 * binding with every field set or an exception naming the first missing view.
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
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeMaterialButton;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class NovelItemFreeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final FrameLayout flImg;

  /**
   * Never looked up by ID. bind fills it by casting the root, so rootContent == getRoot() for
   * every instance.
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final ShapeMaterialButton smbBrowser;

  @NonNull
  public final ShapeTextViewExt stvTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private NovelItemFreeViewBinding(@NonNull FrameLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull FrameLayout flImg,
      @NonNull FrameLayout rootContent, @NonNull ShapeMaterialButton smbBrowser,
      @NonNull ShapeTextViewExt stvTag, @NonNull TextView tvAuthor, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.flImg = flImg;
    this.rootContent = rootContent;
    this.smbBrowser = smbBrowser;
    this.stvTag = stvTag;
    this.tvAuthor = tvAuthor;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelItemFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelItemFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.novel_item_free_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelItemFreeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, if stv_tag is missing, div_img, fl_img and smb_browser are found, then id stays
    // R.id.stv_tag and the three text views are skipped.
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      // The root view stands for rootContent, so no lookup or null check is needed here. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.smb_browser;
      ShapeMaterialButton smbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (smbBrowser == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextViewExt stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NovelItemFreeViewBinding((FrameLayout) rootView, divImg, flImg, rootContent,
          smbBrowser, stvTag, tvAuthor, tvInfo, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
