/*
 * Binds the home_home_banner_bottom_view tree to its two required children, a RectIndicatorView
 * and a TextView. The root is a ShapeLinearLayout rather than a plain LinearLayout. The inflate
 * overloads build and optionally attach the tree, then call bind. bind looks up both children and
 * throws naming the first absent id.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.altemex.widget.RectIndicatorView;
import com.altemex.widget.shape.layout.ShapeLinearLayout;

public final class HomeHomeBannerBottomViewBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, and getRoot returns that type, so callers can use its members
   * without casting.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RectIndicatorView rivIndicator;

  @NonNull
  public final TextView tvText;

  private HomeHomeBannerBottomViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RectIndicatorView rivIndicator, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rivIndicator = rivIndicator;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHomeBannerBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHomeBannerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The explicit addView attaches the root, and only when
    // requested.
    View root = inflater.inflate(R.layout.home_home_banner_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHomeBannerBottomViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // riv_indicator is checked before tv_text, so it is the one reported if both are missing.
      id = R.id.riv_indicator;
      RectIndicatorView rivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout fails this cast with ClassCastException even when
      // both children exist.
      return new HomeHomeBannerBottomViewBinding((ShapeLinearLayout) rootView, rivIndicator, tvText);
    }
    // id holds whichever of the two ids failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
