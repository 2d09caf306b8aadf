/*
 * Binds the atlas_title_view layout, a FrameLayout root with two required TextViews. inflate
 * builds the tree, and bind looks up tv_label and then tv_more. The binding is constructed only if
 * both exist; otherwise bind throws with the first missing id's name.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.atlas.R;

public final class AtlasTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  private AtlasTitleViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below instead of by the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.atlas_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // On a break, id holds the failed lookup. If tv_label is present but tv_more is not, id is
    // R.id.tv_more.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new AtlasTitleViewBinding((FrameLayout) rootView, tvLabel, tvMore);
    }
    // Maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
