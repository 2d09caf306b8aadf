/*
 * Wraps the right-side service item layout, matching the left-side binding's three fields but
 * rooted in a RelativeLayout. Inflation always goes through bind, which finds div_header,
 * div_image and stv_message in order. bind throws a NullPointerException naming the first absent
 * id, and otherwise returns a holder of the four views whose fields are final.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeTextView;

public final class ServiceItemServiceRightBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so callers of getRoot need no cast; the cast in bind is what enforces
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiversityImageView divHeader;

  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final ShapeTextView stvMessage;

  private ServiceItemServiceRightBinding(@NonNull RelativeLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull DiversityImageView divImage,
      @NonNull ShapeTextView stvMessage) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.divImage = divImage;
    this.stvMessage = stvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemServiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters during inflation but is attached only by the explicit
   * addView, which fails on a null parent.
   */
  @NonNull
  public static ServiceItemServiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_service_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemServiceRightBinding bind(@NonNull View rootView) {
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

      id = R.id.stv_message;
      ShapeTextView stvMessage = ViewBindings.findChildViewById(rootView, id);
      if (stvMessage == null) {
        break missingId;
      }

      return new ServiceItemServiceRightBinding((RelativeLayout) rootView, divHeader, divImage,
          stvMessage);
    }
    // Because id is overwritten before each lookup, it holds the id that failed. getResourceName
    // turns that integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
