/*
 * Binds one item of the novel_classify_free_view layout, which has a LinearLayout root and seven
 * required children: a DiversityImageView, a FrameLayout, a ShapeTextViewExt and four TextViews.
 * The inflate overloads produce the tree and delegate to bind, which resolves the children one at
 * a time in the order they are declared. If all seven are found it returns a binding that holds
 * them all. Otherwise it throws a NullPointerException naming the first id that could not be
 * found, and it does not go on to check the rest.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class NovelClassifyFreeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  /**
   * Even with its name, flRoot is a child found by id; getRoot returns the LinearLayout, not this
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ShapeTextViewExt stvFree;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvName;

  private NovelClassifyFreeViewBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull FrameLayout flRoot,
      @NonNull ShapeTextViewExt stvFree, @NonNull TextView tvAuthor,
      @NonNull TextView tvDescription, @NonNull TextView tvHotNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.flRoot = flRoot;
    this.stvFree = stvFree;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvHotNum = tvHotNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelClassifyFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelClassifyFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params; when attachToParent is
    // true, addView below needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.novel_classify_free_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelClassifyFreeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because each lookup overwrites id before it can break out, id always holds the id that
    // failed; for example, if both tv_author and tv_name are missing, the message names tv_author,
    // since it is checked fourth.
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.stv_free;
      ShapeTextViewExt stvFree = ViewBindings.findChildViewById(rootView, id);
      if (stvFree == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException after
      // all seven lookups have succeeded.
      return new NovelClassifyFreeViewBinding((LinearLayout) rootView, divImg, flRoot, stvFree,
          tvAuthor, tvDescription, tvHotNum, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
