/*
 * Binds a layout rooted in a ShapeLinearLayout holding a ClearEditText and three TextViews.
 * inflate builds the layout and hands it to bind, which finds the four views by id in a fixed
 * order and builds the binding only when all are present. The first missing view stops the lookups
 * and makes bind throw a NullPointerException whose message carries that view's resource name.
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
import com.altemex.widget.ClearEditText;
import com.altemex.widget.shape.layout.ShapeLinearLayout;

public final class MineDialogBottomNicknameBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ClearEditText etNickname;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so a binding exists only once bind has found every view.
   */
  private MineDialogBottomNicknameBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ClearEditText etNickname, @NonNull TextView tvCancel, @NonNull TextView tvLimit,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvCancel = tvCancel;
    this.tvLimit = tvLimit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogBottomNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogBottomNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_dialog_bottom_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogBottomNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break jumps past the constructor to the error code; if et_nickname and tv_save are both
    // absent, only et_nickname is reported, because the lookups stop at the first miss.
    missingId: {
      id = R.id.et_nickname;
      // The generic result is cast to ClearEditText at assignment, so a view with this id of
      // another type throws ClassCastException instead of breaking out.
      ClearEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root element must be a ShapeLinearLayout or this cast throws ClassCastException.
      return new MineDialogBottomNicknameBinding((ShapeLinearLayout) rootView, etNickname, tvCancel,
          tvLimit, tvSave);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
