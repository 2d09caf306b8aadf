/*
 * Binds the service_dialog_botton_head layout, whose root is a ShapeLinearLayout, to three
 * TextViews under tv_album, tv_cancel and tv_taking_pictures. inflate creates the view tree and
 * passes its root to bind, which checks the three ids in order and builds the binding only when
 * all are present. On the first missing id, bind throws instead of returning a partial binding.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.shape.layout.ShapeLinearLayout;

public final class ServiceDialogBottonHeadBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTakingPictures;

  private ServiceDialogBottonHeadBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvAlbum, @NonNull TextView tvCancel, @NonNull TextView tvTakingPictures) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvTakingPictures = tvTakingPictures;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogBottonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogBottonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root that bind
    // casts; attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.service_dialog_botton_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogBottonHeadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_taking_pictures;
      // tv_taking_pictures is checked last, so it is reported only when tv_album and tv_cancel
      // were both found.
      TextView tvTakingPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvTakingPictures == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout; a different root class throws ClassCastException
      // here.
      return new ServiceDialogBottonHeadBinding((ShapeLinearLayout) rootView, tvAlbum, tvCancel,
          tvTakingPictures);
    }
    // Example: with tv_cancel absent, id holds R.id.tv_cancel and the exception text names it as
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
