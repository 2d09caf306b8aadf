/*
 * Binds the home_item_movie_free_view tree, whose root is a ConstraintLayout, to seven required
 * children. They are a DiversityImageView, a FrameLayout, a ShapeMaterialButton, a
 * ShapeTextViewExt and three TextViews. Both inflate overloads create the tree and pass it to
 * bind. bind resolves each id in order and either returns the filled binding or throws naming the
 * first id it could not find. getRoot returns the ConstraintLayout typed as such.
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
import com.video.module_widget.widget.ShapeTextViewExt;

public final class HomeItemMovieFreeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ShapeMaterialButton smbBrowser;

  @NonNull
  public final ShapeTextViewExt stvTag;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind after all seven children were found non-null.
   */
  private HomeItemMovieFreeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull FrameLayout flImg,
      @NonNull ShapeMaterialButton smbBrowser, @NonNull ShapeTextViewExt stvTag,
      @NonNull TextView tvActor, @NonNull TextView tvCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.flImg = flImg;
    this.smbBrowser = smbBrowser;
    this.stvTag = stvTag;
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
  public static HomeItemMovieFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMovieFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attachment happens only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_movie_free_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMovieFreeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checks run from div_img to tv_title. If fl_img and tv_actor are both absent, fl_img is
      // the one reported.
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

      id = R.id.smb_browser;
      // The found view is cast to ShapeMaterialButton on assignment, so a different class under
      // smb_browser throws ClassCastException here.
      ShapeMaterialButton smbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (smbBrowser == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextViewExt stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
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

      // Reached only once every lookup succeeded. The root is cast to ConstraintLayout, and any
      // other root type throws ClassCastException.
      return new HomeItemMovieFreeViewBinding((ConstraintLayout) rootView, divImg, flImg, smbBrowser,
          stvTag, tvActor, tvCategoryName, tvTitle);
    }
    // id holds the id of the lookup that returned null, and getResourceName gives it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
