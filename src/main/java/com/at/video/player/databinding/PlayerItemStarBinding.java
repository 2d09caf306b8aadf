/*
 * Binds the player_item_star layout: a FrameLayout root holding a DiversityImageView and a
 * TextView. inflate builds the view tree and calls bind, which looks up both children and only
 * then runs the private constructor. Once built, the instance holds all three views in final
 * fields.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.altemex.widget.DiversityImageView;

public final class PlayerItemStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guaranteed non-null, since bind throws before construction if div_img is absent.
   */
  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final TextView tvName;

  private PlayerItemStarBinding(@NonNull FrameLayout rootView, @NonNull DiversityImageView divImg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView runs only for attachToParent true, so a
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static PlayerItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up div_img first, then tv_name, so a layout missing both reports only div_img.
   */
  @NonNull
  public static PlayerItemStarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new PlayerItemStarBinding((FrameLayout) rootView, divImg, tvName);
    }
    // Reports the missing view by resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
