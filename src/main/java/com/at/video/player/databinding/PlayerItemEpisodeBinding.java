/*
 * Binds the player_item_episode layout, whose root is a ShapeFrameLayoutExt holding an ImageView,
 * a ShapeTextViewExt and two TextViews. inflate creates the tree and passes it to bind. bind finds
 * the four children by id and takes the root itself as sclRoot. The root is therefore reachable
 * both through getRoot and through the public sclRoot field.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.video.module_widget.widget.ShapeFrameLayoutExt;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class PlayerItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayoutExt rootView;

  @NonNull
  public final ImageView ivPlaying;

  /**
   * The same object as rootView, not a separate child, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ShapeFrameLayoutExt sclRoot;

  @NonNull
  public final ShapeTextViewExt stvFlag;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvText;

  private PlayerItemEpisodeBinding(@NonNull ShapeFrameLayoutExt rootView,
      @NonNull ImageView ivPlaying, @NonNull ShapeFrameLayoutExt sclRoot,
      @NonNull ShapeTextViewExt stvFlag, @NonNull TextView tvDes, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.sclRoot = sclRoot;
    this.stvFlag = stvFlag;
    this.tvDes = tvDes;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ShapeFrameLayoutExt getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches through addView only when requested;
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static PlayerItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_playing, then stv_flag, tv_des and tv_text. A miss at any step ends the block with
   * id naming that view.
   */
  @NonNull
  public static PlayerItemEpisodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      // Taken by a cast rather than by findChildViewById, which searches only below the root and
      // so would not return the root itself. The cast runs after iv_playing is found but before
      // stv_flag is checked, so a root of another type throws ClassCastException here.
      ShapeFrameLayoutExt sclRoot = (ShapeFrameLayoutExt) rootView;

      id = R.id.stv_flag;
      ShapeTextViewExt stvFlag = ViewBindings.findChildViewById(rootView, id);
      if (stvFlag == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Repeats the cast already made for sclRoot on the same reference, so the first and third
      // arguments are identical.
      return new PlayerItemEpisodeBinding((ShapeFrameLayoutExt) rootView, ivPlaying, sclRoot,
          stvFlag, tvDes, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
