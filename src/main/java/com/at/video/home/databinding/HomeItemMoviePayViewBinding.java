/*
 * Wraps one inflated movie card layout with a pay button and keeps direct references to its root
 * ConstraintLayout and seven child views, so callers avoid repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind finds each child by id in a fixed order and builds
 * the instance only when all of them are present. Otherwise it throws, naming the first id it
 * could not find. All references are final and are set once in the private constructor.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeMaterialButton;
import com.video.module_widget.widget.ShapeMaterialButtonExt;

/**
 * 电影，付费
 */
public final class HomeItemMoviePayViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose top
   * element is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ShapeMaterialButtonExt sbPayMoney;

  @NonNull
  public final ShapeMaterialButton smbBrowser;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private HomeItemMoviePayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull FrameLayout flImg,
      @NonNull ShapeMaterialButtonExt sbPayMoney, @NonNull ShapeMaterialButton smbBrowser,
      @NonNull TextView tvActor, @NonNull TextView tvCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.flImg = flImg;
    this.sbPayMoney = sbPayMoney;
    this.smbBrowser = smbBrowser;
    this.tvActor = tvActor;
    this.tvCategoryName = tvCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMoviePayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMoviePayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it only supplies layout params,
    // and attaching is done separately below. This way bind always receives the layout's own root
    // view rather than the parent.
    View root = inflater.inflate(R.layout.home_item_movie_pay_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMoviePayViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Each successful lookup falls through to the return. A break skips the return and lands on
    // the throw, with id still holding the id just tried. For example, if div_img is found but
    // fl_img is not, id equals R.id.fl_img when the block is left.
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

      id = R.id.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_categoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new HomeItemMoviePayViewBinding((ConstraintLayout) rootView, divImg, flImg,
          sbPayMoney, smbBrowser, tvActor, tvCategoryName, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
