/*
 * Binds the splash dialog layout, whose root is a ShapeLinearLayout holding four TextViews, into
 * one object. Both inflate overloads inflate the layout and pass its root to bind, and bind can
 * also wrap a root the caller already has. bind finds tv_left, tv_right, tv_tips and tv_tips_sub
 * in that order, and throws a NullPointerException naming the first missing one.
 */
package com.at.video.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.main.R;
import com.altemex.widget.shape.layout.ShapeLinearLayout;

public final class SplashDialogBinding implements ViewBinding {
  /**
   * The root is typed as ShapeLinearLayout rather than FrameLayout, so getRoot returns that type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsSub;

  private SplashDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTipsSub) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTipsSub = tvTipsSub;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog's own root, and addView then attaches it when
    // requested. This path needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_sub;
      TextView tvTipsSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout, and any other type throws
      // ClassCastException even though all four children were found.
      return new SplashDialogBinding((ShapeLinearLayout) rootView, tvLeft, tvRight, tvTips,
          tvTipsSub);
    }
    // The message uses the resource name of the failing id, so it shows the missing view's name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
