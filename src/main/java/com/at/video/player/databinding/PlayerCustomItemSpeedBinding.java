/*
 * Binds one speed list row: a LinearLayout root holding an ImageView under iv_checked and a
 * SupportTextView under tv_speed. The inflate methods create the row and pass it to bind, and bind
 * can also wrap a row view that already exists. It returns only when both children are found;
 * otherwise it throws naming the first missing id.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.altemex.widget.SupportTextView;

public final class PlayerCustomItemSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final SupportTextView tvSpeed;

  private PlayerCustomItemSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull SupportTextView tvSpeed) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and addView below attaches the row, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.player_custom_item_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomItemSpeedBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      // The generic lookup result is assigned to SupportTextView without a check, so a view of
      // another class under tv_speed fails here with ClassCastException rather than being reported
      // as missing.
      SupportTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new PlayerCustomItemSpeedBinding((LinearLayout) rootView, ivChecked, tvSpeed);
    }
    // The message is the fixed prefix followed by the resource name, for example the
    // package:id/iv_checked form when iv_checked is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
