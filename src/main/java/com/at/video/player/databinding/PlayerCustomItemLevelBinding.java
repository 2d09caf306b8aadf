/*
 * Binds the level item layout, whose ShapeFrameLayout root is also exposed as sflLevelBackground,
 * plus a TextView found under tv_level. Both inflate methods funnel into bind, which needs only
 * that one child lookup and throws with the resource name if it is missing.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.altemex.widget.shape.layout.ShapeFrameLayout;

public final class PlayerCustomItemLevelBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ShapeFrameLayout sflLevelBackground;

  @NonNull
  public final TextView tvLevel;

  private PlayerCustomItemLevelBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout sflLevelBackground, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.sflLevelBackground = sflLevelBackground;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_custom_item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomItemLevelBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The background is the root itself, which findChildViewById cannot match because it
      // searches only descendants, so the root is cast instead. This cast happens before any
      // lookup and fails with ClassCastException if the root is not a ShapeFrameLayout.
      ShapeFrameLayout sflLevelBackground = (ShapeFrameLayout) rootView;

      // Only tv_level can be missing, so any thrown message names it.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new PlayerCustomItemLevelBinding((ShapeFrameLayout) rootView, sflLevelBackground,
          tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
