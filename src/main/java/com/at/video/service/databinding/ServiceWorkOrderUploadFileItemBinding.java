/*
 * Binds the service_work_order_upload_file_item layout, exposing an image, a delete icon and a
 * name label as fields fixed at construction. Its inflate overloads and bind follow one path:
 * inflate without attaching, optionally add the root to the parent, then resolve every child in
 * bind. The root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.DiversityImageView;

public final class ServiceWorkOrderUploadFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  private ServiceWorkOrderUploadFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImage, @NonNull ImageView ivDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImage = divImage;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWorkOrderUploadFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWorkOrderUploadFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_work_order_upload_file_item, parent, false);
    if (attachToParent) {
      // Reached with attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWorkOrderUploadFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Order matters for the error text: lookups run div_image, iv_delete, tv_name, and id is
    // overwritten before each, so if both iv_delete and tv_name are absent only iv_delete is
    // reported.
    missingId: {
      id = R.id.div_image;
      DiversityImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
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

      return new ServiceWorkOrderUploadFileItemBinding((ConstraintLayout) rootView, divImage,
          ivDelete, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
