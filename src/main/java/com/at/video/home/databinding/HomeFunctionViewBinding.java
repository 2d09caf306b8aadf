/*
 * Binds the home_function_view tree, which has a LinearLayout root, to eight required children.
 * They are two DiversityImageViews, two LinearLayouts, two TextViews, a ShapeLinearLayoutExt and a
 * ShapeLinearLayout. The inflate overloads create the tree and defer to bind, which finds each
 * child by id in a fixed order and throws naming the first id that is absent. bind can also bind a
 * tree that was inflated elsewhere. Once built, the binding only hands out these fixed references.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.layout.ShapeLinearLayout;
import com.video.module_widget.widget.ShapeLinearLayoutExt;

public final class HomeFunctionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divAd1;

  @NonNull
  public final DiversityImageView divAd2;

  @NonNull
  public final LinearLayout llAd1;

  @NonNull
  public final LinearLayout llAd2;

  /**
   * Typed as ShapeLinearLayoutExt while llNovel uses ShapeLinearLayout from another package. Each
   * declared type has to match what the layout actually creates for that id.
   */
  @NonNull
  public final ShapeLinearLayoutExt llAtlas;

  @NonNull
  public final ShapeLinearLayout llNovel;

  @NonNull
  public final TextView tvAd1;

  @NonNull
  public final TextView tvAd2;

  private HomeFunctionViewBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divAd1, @NonNull DiversityImageView divAd2,
      @NonNull LinearLayout llAd1, @NonNull LinearLayout llAd2,
      @NonNull ShapeLinearLayoutExt llAtlas, @NonNull ShapeLinearLayout llNovel,
      @NonNull TextView tvAd1, @NonNull TextView tvAd2) {
    this.rootView = rootView;
    this.divAd1 = divAd1;
    this.divAd2 = divAd2;
    this.llAd1 = llAd1;
    this.llAd2 = llAd2;
    this.llAtlas = llAtlas;
    this.llNovel = llNovel;
    this.tvAd1 = tvAd1;
    this.tvAd2 = tvAd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches the root, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_function_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFunctionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of the checks sets the reported id. For example, if div_ad_2 and tv_ad_1 are
      // both missing, div_ad_2 is named.
      id = R.id.div_ad_1;
      DiversityImageView divAd1 = ViewBindings.findChildViewById(rootView, id);
      if (divAd1 == null) {
        break missingId;
      }

      id = R.id.div_ad_2;
      DiversityImageView divAd2 = ViewBindings.findChildViewById(rootView, id);
      if (divAd2 == null) {
        break missingId;
      }

      id = R.id.ll_ad_1;
      LinearLayout llAd1 = ViewBindings.findChildViewById(rootView, id);
      if (llAd1 == null) {
        break missingId;
      }

      id = R.id.ll_ad_2;
      LinearLayout llAd2 = ViewBindings.findChildViewById(rootView, id);
      if (llAd2 == null) {
        break missingId;
      }

      id = R.id.ll_atlas;
      // The view found is cast to the declared type on assignment, so a view of a different class
      // under this id throws ClassCastException here instead of the missing-view exception.
      ShapeLinearLayoutExt llAtlas = ViewBindings.findChildViewById(rootView, id);
      if (llAtlas == null) {
        break missingId;
      }

      id = R.id.ll_novel;
      ShapeLinearLayout llNovel = ViewBindings.findChildViewById(rootView, id);
      if (llNovel == null) {
        break missingId;
      }

      id = R.id.tv_ad_1;
      TextView tvAd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAd1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_2;
      TextView tvAd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAd2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new HomeFunctionViewBinding((LinearLayout) rootView, divAd1, divAd2, llAd1, llAd2,
          llAtlas, llNovel, tvAd1, tvAd2);
    }
    // id still holds the failing lookup's id when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
