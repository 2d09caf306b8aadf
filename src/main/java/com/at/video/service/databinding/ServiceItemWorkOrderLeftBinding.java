/*
 * Wraps the left-side work order item layout: two DiversityImageView children, a RecyclerView and
 * two text views on a LinearLayout root. Callers either inflate a new tree or bind an existing
 * one. bind resolves the five children in order and throws on the first one absent, so a returned
 * binding always has every field non-null.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.DiversityImageView;

public final class ServiceItemWorkOrderLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divHeader;

  /**
   * Present here but not in the right-side work order binding, so code shared between both item
   * types cannot rely on it.
   */
  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final RecyclerView rvServiceFile;

  @NonNull
  public final TextView tvServiceMessage;

  @NonNull
  public final TextView tvTime;

  private ServiceItemWorkOrderLeftBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull DiversityImageView divImage,
      @NonNull RecyclerView rvServiceFile, @NonNull TextView tvServiceMessage,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.divImage = divImage;
    this.rvServiceFile = rvServiceFile;
    this.tvServiceMessage = tvServiceMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemWorkOrderLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds to parent only on request. Passing attachToParent true with
   * a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static ServiceItemWorkOrderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_work_order_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemWorkOrderLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.div_header;
      DiversityImageView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.div_image;
      DiversityImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      // Each step reassigns id before searching. A missing rv_service_file therefore reports
      // rv_service_file, and tv_service_message and tv_time stay unsearched.
      id = R.id.rv_service_file;
      RecyclerView rvServiceFile = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceFile == null) {
        break missingId;
      }

      id = R.id.tv_service_message;
      TextView tvServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ServiceItemWorkOrderLeftBinding((LinearLayout) rootView, divHeader, divImage,
          rvServiceFile, tvServiceMessage, tvTime);
    }
    // Turns the failed integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
