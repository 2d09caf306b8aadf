/*
 * Binds the service_work_order_upload_item layout, a row with an image, a progress bar, a delete
 * icon and three labels for name, size and time. The one-argument inflate delegates to the
 * three-argument one with no parent; that one inflates unattached, optionally adds the root to the
 * parent, and passes it to bind. bind resolves all six children before constructing the binding,
 * so a returned instance has every field set.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.DiversityImageView;

public final class ServiceWorkOrderUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divImage;

  /**
   * If the view carrying hp_progress is not a ProgressBar, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar hpProgress;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private ServiceWorkOrderUploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImage, @NonNull ProgressBar hpProgress,
      @NonNull ImageView ivDelete, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divImage = divImage;
    this.hpProgress = hpProgress;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWorkOrderUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWorkOrderUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_work_order_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWorkOrderUploadItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The six lookups run in field order and the first null one wins: with a layout that lacks
    // only tv_size, div_image through tv_name succeed, id is set to tv_size, the break skips
    // tv_time and the constructor, and the exception names tv_size.
    missingId: {
      id = R.id.div_image;
      DiversityImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      id = R.id.hp_progress;
      ProgressBar hpProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpProgress == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new ServiceWorkOrderUploadItemBinding((ConstraintLayout) rootView, divImage,
          hpProgress, ivDelete, tvName, tvSize, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
