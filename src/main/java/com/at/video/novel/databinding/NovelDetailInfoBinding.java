/*
 * Binds the novel_detail_info layout, whose root is a ShapeRelativeLayout rather than a plain
 * Android layout, together with seven required children. The children are an ImageView, the
 * ShapeLinearLayoutExt sr_content, four TextViews and a plain View, v_line. The inflate overloads
 * produce the tree and hand it to bind. bind resolves the seven children in declaration order and
 * fails fast on the first one that is absent.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.shape.layout.ShapeRelativeLayout;
import com.video.module_widget.widget.ShapeLinearLayoutExt;

public final class NovelDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeLinearLayoutExt srContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * vLine is typed as View, so a child of any view class with the id v_line satisfies this lookup.
   */
  @NonNull
  public final View vLine;

  private NovelDetailInfoBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull ShapeLinearLayoutExt srContent, @NonNull TextView tvContent,
      @NonNull TextView tvHotNum, @NonNull TextView tvMore, @NonNull TextView tvSubtitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.srContent = srContent;
    this.tvContent = tvContent;
    this.tvHotNum = tvHotNum;
    this.tvMore = tvMore;
    this.tvSubtitle = tvSubtitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params at inflation; attaching is left to the
    // explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.novel_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_more is checked first and v_line last, so a tree missing both reports iv_more, and v_line
    // is reported only when the other six are all present.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.sr_content;
      ShapeLinearLayoutExt srContent = ViewBindings.findChildViewById(rootView, id);
      if (srContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout for this cast to succeed; any other root throws
      // ClassCastException after all the lookups have passed.
      return new NovelDetailInfoBinding((ShapeRelativeLayout) rootView, ivMore, srContent,
          tvContent, tvHotNum, tvMore, tvSubtitle, vLine);
    }
    // The failing id is turned into its package:type/entry name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
