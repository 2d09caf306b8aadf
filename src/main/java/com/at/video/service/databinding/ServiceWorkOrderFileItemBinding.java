/*
 * Holds typed references to the three views of a file row (an image, a download icon and a name
 * label) for the service_work_order_file_item layout. Callers inflate through either inflate
 * overload, which attaches the row to a parent only on request and then hands the root to bind;
 * bind can also be called directly on a view inflated elsewhere. bind throws a
 * NullPointerException naming the first child id it cannot find.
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

public final class ServiceWorkOrderFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvName;

  private ServiceWorkOrderFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImage, @NonNull ImageView ivDownload,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImage = divImage;
    this.ivDownload = ivDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWorkOrderFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWorkOrderFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens next, and only
    // if the caller asks for it.
    View root = inflater.inflate(R.layout.service_work_order_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWorkOrderFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the failing child; for
    // example, if div_image is found but iv_download is not, the message names iv_download and
    // tv_name is never searched.
    missingId: {
      id = R.id.div_image;
      DiversityImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ServiceWorkOrderFileItemBinding((ConstraintLayout) rootView, divImage, ivDownload,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
