/*
 * Binds a layout rooted in a ShapeLinearLayout that holds three TextViews. inflate builds the
 * layout and passes it to bind, which finds tv_album, tv_cancel and tv_taking_pictures in that
 * order. Only when all three exist does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.shape.layout.ShapeLinearLayout;

public final class MineDialogBottonHeadBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTakingPictures;

  /**
   * Private; bind is the only caller, and it supplies views that were all found.
   */
  private MineDialogBottonHeadBinding(@NonNull ShapeLinearLayout rootView,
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
  public static MineDialogBottonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogBottonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root matching layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_dialog_botton_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogBottonHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out here with id unchanged, so the message names the view that
    // stopped the lookups; a miss on tv_album skips the other two lookups.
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
      TextView tvTakingPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvTakingPictures == null) {
        break missingId;
      }

      // The root element must be a ShapeLinearLayout or this cast throws ClassCastException.
      return new MineDialogBottonHeadBinding((ShapeLinearLayout) rootView, tvAlbum, tvCancel,
          tvTakingPictures);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
