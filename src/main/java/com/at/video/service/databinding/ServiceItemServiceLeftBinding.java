/*
 * Wraps a left-side service item layout holding two DiversityImageView children and a
 * ShapeTextView on a LinearLayout root. inflate creates the tree and delegates to bind, which
 * resolves div_header, div_image and stv_message in that order. bind either builds the binding or
 * throws for the first missing id. The right-side service item binding looks up the same three ids
 * and differs only in its RelativeLayout root and layout resource.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeTextView;

public final class ServiceItemServiceLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divHeader;

  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final ShapeTextView stvMessage;

  private ServiceItemServiceLeftBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull DiversityImageView divImage,
      @NonNull ShapeTextView stvMessage) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.divImage = divImage;
    this.stvMessage = stvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemServiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView after inflating with false, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ServiceItemServiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_service_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemServiceLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // If div_header and stv_message are both absent, the exception names div_header, since the
      // search stops at the first null.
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

      // Needs a LinearLayout root; a root of any other type throws ClassCastException even after
      // all three lookups succeed.
      return new ServiceItemServiceLeftBinding((LinearLayout) rootView, divHeader, divImage,
          stvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
