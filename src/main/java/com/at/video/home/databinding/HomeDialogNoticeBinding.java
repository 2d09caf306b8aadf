/*
 * Binds the home_dialog_notice tree, with a LinearLayout root, to three required children: an
 * ImageView, a ShapeButtonExt and a TextView. The inflate overloads inflate the layout, attach it
 * only on request and then call bind. bind looks up each child by id and either returns a filled
 * binding or throws naming the first id it could not find.
 */
package com.at.video.home.databinding;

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

import com.at.video.home.R;
import com.video.module_widget.widget.ShapeButtonExt;

public final class HomeDialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeButtonExt sbClose;

  @NonNull
  public final TextView tvContent;

  private HomeDialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeButtonExt sbClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbClose = sbClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.home_dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checks run in the order iv_close, sb_close, tv_content. If iv_close and tv_content are
      // both absent, iv_close is the one reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_close;
      ShapeButtonExt sbClose = ViewBindings.findChildViewById(rootView, id);
      if (sbClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new HomeDialogNoticeBinding((LinearLayout) rootView, ivClose, sbClose, tvContent);
    }
    // id was last set to the failing lookup's id, so the message carries that child's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
