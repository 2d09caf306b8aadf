/*
 * Inflates or wraps the novel_no_gold_dialog layout, holding its FrameLayout root and four
 * TextViews. Both inflate overloads hand the new view to bind. bind looks up tv_left, tv_right,
 * tv_tips and tv_tips_sub in that order and throws for the first one not found, so every public
 * field is set when a binding is returned.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;

public final class NovelNoGoldDialogBinding implements ViewBinding {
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

  private NovelNoGoldDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLeft,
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
  public static NovelNoGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelNoGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent supply layout params only; attaching is left to the flag
    // below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.novel_no_gold_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelNoGoldDialogBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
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

      // The FrameLayout cast is done only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new NovelNoGoldDialogBinding((FrameLayout) rootView, tvLeft, tvRight, tvTips,
          tvTipsSub);
    }
    // Example: for a layout lacking tv_tips, the message carries tv_tips's resource name, since id
    // was last set to it before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
