/*
 * Gives typed access to the views of the update_dialog layout so callers need not look each one up
 * by id. inflate builds the layout from a LayoutInflater, optionally attaches it to a parent, then
 * passes the root to bind. bind resolves every required child once and fails at the first one
 * absent, naming its resource. An instance only holds these references, and getRoot returns the
 * layout's root.
 */
package com.at.video.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.update.R;
import com.at.video.update.widget.NumberProgressBar;
import com.altemex.widget.shape.view.ShapeButton;

public final class UpdateDialogBinding implements ViewBinding {
  /**
   * This is the root of the layout; bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnBackgroundUpdate;

  public final ShapeButton btnUpdate;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivTop;

  public final NumberProgressBar npbProgress;

  public final TextView tvIgnore;

  public final TextView tvTitle;

  public final TextView tvUpdateInfo;

  private UpdateDialogBinding(LinearLayout rootView, Button btnBackgroundUpdate,
      ShapeButton btnUpdate, AppCompatImageView ivClose,
      AppCompatImageView ivTop, NumberProgressBar npbProgress,
      TextView tvIgnore, TextView tvTitle, TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnBackgroundUpdate = btnBackgroundUpdate;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.npbProgress = npbProgress;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  public static UpdateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards only if asked. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateDialogBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id being searched for. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.btn_background_update;
      // The result is cast to the declared type without a check, so a view of another type under
      // this id throws ClassCastException rather than yielding null.
      Button btnBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      ShapeButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.npb_progress;
      NumberProgressBar npbProgress = ViewBindings.findChildViewById(rootView, id);
      if (npbProgress == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned a view.
      return new UpdateDialogBinding((LinearLayout) rootView, btnBackgroundUpdate, btnUpdate,
              ivClose, ivTop, npbProgress, tvIgnore, tvTitle, tvUpdateInfo);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
