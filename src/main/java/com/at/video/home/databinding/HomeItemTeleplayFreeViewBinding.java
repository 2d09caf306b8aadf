/*
 * Holds references to a free teleplay card layout: a FrameLayout root and eight child views,
 * including a RecyclerView and a tag label. Both inflate methods inflate the layout without
 * attaching it, optionally add it to the parent, and hand the root to bind. bind looks up each
 * child by id in the same order as the fields and builds the binding only when all eight exist, so
 * every public field is non-null. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeMaterialButton;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class HomeItemTeleplayFreeViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final FrameLayout flImg;

  /**
   * Found in the layout like the other children; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLevelList;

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
   * Only bind calls this, after all lookups have succeeded, so no argument is null.
   */
  private HomeItemTeleplayFreeViewBinding(@NonNull FrameLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull FrameLayout flImg,
      @NonNull RecyclerView rvLevelList, @NonNull ShapeMaterialButton smbBrowser,
      @NonNull ShapeTextViewExt stvTag, @NonNull TextView tvActor,
      @NonNull TextView tvCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.flImg = flImg;
    this.rvLevelList = rvLevelList;
    this.smbBrowser = smbBrowser;
    this.stvTag = stvTag;
    this.tvActor = tvActor;
    this.tvCategoryName = tvCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTeleplayFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTeleplayFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // requires. The parent's layout params still apply.
    View root = inflater.inflate(R.layout.home_item_teleplay_free_view, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTeleplayFreeViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Lookups run in a fixed order, and any after the first failure are skipped. For instance,
    // with rv_level_list absent, id holds R.id.rv_level_list and smb_browser is never searched.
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

      id = R.id.rv_level_list;
      RecyclerView rvLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelList == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new HomeItemTeleplayFreeViewBinding((FrameLayout) rootView, divImg, flImg, rvLevelList,
          smbBrowser, stvTag, tvActor, tvCategoryName, tvTitle);
    }
    // Converts the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
