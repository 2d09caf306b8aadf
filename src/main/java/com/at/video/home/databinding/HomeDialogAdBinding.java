/*
 * Binds a home_dialog_ad tree with a LinearLayout root to four required children: an ImageView, a
 * ShapeButtonExt, a ShapeLinearLayoutExt and a ViewPager2. The inflate overloads build the tree
 * and hand it to bind. bind finds each child by id and stops at the first one it cannot find,
 * throwing with that id's resource name. It also works on a tree that was inflated elsewhere.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.at.video.home.R;
import com.video.module_widget.widget.ShapeButtonExt;
import com.video.module_widget.widget.ShapeLinearLayoutExt;

public final class HomeDialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeButtonExt sbNext;

  @NonNull
  public final ShapeLinearLayoutExt slRoot;

  @NonNull
  public final ViewPager2 vpViewPager;

  /**
   * Private, so every instance passes the null checks in bind first.
   */
  private HomeDialogAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeButtonExt sbNext, @NonNull ShapeLinearLayoutExt slRoot,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbNext = sbNext;
    this.slRoot = slRoot;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which id is reported. With both sb_next
      // and vp_view_pager missing, sb_next is the one named.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_next;
      ShapeButtonExt sbNext = ViewBindings.findChildViewById(rootView, id);
      if (sbNext == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ShapeLinearLayoutExt slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only after all four checks pass. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new HomeDialogAdBinding((LinearLayout) rootView, ivClose, sbNext, slRoot, vpViewPager);
    }
    // id holds the last value assigned before the break, which is the id of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
