/*
 * Binds the atlas_no_gold_dialog layout, a FrameLayout root with four required TextViews. inflate
 * builds the tree and passes it to bind. bind finds each child in a fixed order and constructs the
 * binding only when every one is present; otherwise it throws naming the first missing id.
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

public final class AtlasNoGoldDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsSub;

  private AtlasNoGoldDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTipsSub) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTipsSub = tvTipsSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasNoGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasNoGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below, not by the inflater, so passing attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.atlas_no_gold_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasNoGoldDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id left at that child's id. If only tv_tips_sub is absent,
    // the first three lookups succeed and the error names tv_tips_sub.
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

      // Only reached when all four views were found; a root that is not a FrameLayout throws
      // ClassCastException.
      return new AtlasNoGoldDialogBinding((FrameLayout) rootView, tvLeft, tvRight, tvTips,
          tvTipsSub);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
