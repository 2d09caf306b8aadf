/*
 * Gives typed access to the synopsis layout's title and synopsis text views. Both inflate
 * overloads build the view tree and end in bind, which looks up each required child by id. bind
 * either returns a binding holding them or throws, naming the first id it could not find.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.at.video.player.R;

/**
 * Holds the views of player_synopsis_view that carry ids, looked up once in bind.
 */
public final class PlayerSynopsisViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvTitle;

  private PlayerSynopsisViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSynopsis, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSynopsis = tvSynopsis;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout parameters are not resolved against any container.
   */
  @NonNull
  public static PlayerSynopsisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSynopsisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; the view is
    // added by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.player_synopsis_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSynopsisViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block leaves id
    // naming the missing view.
    missingId: {
      id = R.id.tv_synopsis;
      TextView tvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayout, or this cast throws.
      return new PlayerSynopsisViewBinding((LinearLayout) rootView, tvSynopsis, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
