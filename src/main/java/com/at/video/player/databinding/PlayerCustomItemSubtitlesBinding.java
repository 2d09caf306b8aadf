/*
 * Wraps the player_custom_item_subtitles layout: a LinearLayout root holding one ImageView and one
 * TextView, all kept as final fields. Callers get an instance from inflate, which inflates the
 * layout and passes the new root to bind, or from bind directly on a root that already exists. The
 * constructor is private, so every instance has passed bind's lookups first.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;

public final class PlayerCustomItemSubtitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only after bind's lookup returned a view, so it is never null on a constructed
   * instance.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvSubtitles;

  private PlayerCustomItemSubtitlesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvSubtitles) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvSubtitles = tvSubtitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomItemSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, and then adds
   * the view itself when asked. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static PlayerCustomItemSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_custom_item_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_checked, then tv_subtitles; the first one missing ends the block. A root that is
   * not a LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static PlayerCustomItemSubtitlesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_subtitles;
      TextView tvSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitles == null) {
        break missingId;
      }

      return new PlayerCustomItemSubtitlesBinding((LinearLayout) rootView, ivChecked, tvSubtitles);
    }
    // Turns the numeric id into its resource name, for example the package-qualified tv_subtitles
    // entry, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
