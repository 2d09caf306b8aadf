/*
 * Holds references to a paid teleplay card layout: a FrameLayout root plus seven children, among
 * them a pay button and a RecyclerView. Unlike HomeItemTeleplayFreeViewBinding, it has no fl_img
 * or stv_tag field and adds sb_pay_money. inflate routes into bind, which searches the ids in
 * field order. bind either returns a fully populated instance or throws, naming the first id not
 * found.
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
import com.video.module_widget.widget.ShapeMaterialButtonExt;

public final class HomeItemTeleplayPayViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final RecyclerView rvLevelList;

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
   * Private; bind is the only caller and passes only views it found.
   */
  private HomeItemTeleplayPayViewBinding(@NonNull FrameLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull RecyclerView rvLevelList,
      @NonNull ShapeMaterialButtonExt sbPayMoney, @NonNull ShapeMaterialButton smbBrowser,
      @NonNull TextView tvActor, @NonNull TextView tvCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.rvLevelList = rvLevelList;
    this.sbPayMoney = sbPayMoney;
    this.smbBrowser = smbBrowser;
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
  public static HomeItemTeleplayPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTeleplayPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view. Adding it to the
    // parent is a separate step below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_teleplay_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTeleplayPayViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Any null lookup jumps out with id set to that lookup's id. For example, if div_img and
    // rv_level_list are found but sb_pay_money is not, the message names sb_pay_money and the
    // remaining four ids are never checked.
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      id = R.id.rv_level_list;
      RecyclerView rvLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelList == null) {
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

      // Throws ClassCastException here if the layout root is not a FrameLayout.
      return new HomeItemTeleplayPayViewBinding((FrameLayout) rootView, divImg, rvLevelList,
          sbPayMoney, smbBrowser, tvActor, tvCategoryName, tvTitle);
    }
    // Turns the last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
