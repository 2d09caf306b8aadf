/*
 * Wraps the views of the novel_item_pay_view resource, whose root is a FrameLayout. Its children
 * are a DiversityImageView, a ShapeMaterialButtonExt, a ShapeMaterialButton and three TextViews.
 * inflate builds the layout and passes its root to bind. bind finds each child by ID and reuses
 * the root itself as rootContent. It returns a binding with every field set, or throws naming the
 * first view it could not find.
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
import com.video.module_widget.widget.ShapeMaterialButtonExt;

public final class NovelItemPayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  /**
   * Set from the root by a cast in bind rather than by an ID lookup, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final ShapeMaterialButtonExt sbPayMoney;

  @NonNull
  public final ShapeMaterialButton smbBrowser;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private NovelItemPayViewBinding(@NonNull FrameLayout rootView, @NonNull DiversityImageView divImg,
      @NonNull FrameLayout rootContent, @NonNull ShapeMaterialButtonExt sbPayMoney,
      @NonNull ShapeMaterialButton smbBrowser, @NonNull TextView tvAuthor,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.rootContent = rootContent;
    this.sbPayMoney = sbPayMoney;
    this.smbBrowser = smbBrowser;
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
  public static NovelItemPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelItemPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.novel_item_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelItemPayViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the missing view. For
    // example, if sb_pay_money is absent, only div_img has been found, and the exception names
    // sb_pay_money.
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      // The root itself stands for rootContent, so there is no lookup and no null check. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.sb_pay_money;
      ShapeMaterialButtonExt sbPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (sbPayMoney == null) {
        break missingId;
      }

      id = R.id.smb_browser;
      ShapeMaterialButton smbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (smbBrowser == null) {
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

      return new NovelItemPayViewBinding((FrameLayout) rootView, divImg, rootContent, sbPayMoney,
          smbBrowser, tvAuthor, tvInfo, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
