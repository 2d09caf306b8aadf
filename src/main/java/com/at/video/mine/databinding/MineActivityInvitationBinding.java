/*
 * Binds mine_activity_invitation: an ImageView, two ShapeButtonExt buttons and a TextView under a
 * LinearLayout root. inflate creates the tree, and bind resolves the four children in order,
 * constructing the binding only when every lookup returns a view. A missing child ends bind with a
 * NullPointerException whose message carries that child's resource name.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.video.module_widget.widget.ShapeButtonExt;

public final class MineActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErcode;

  /**
   * sbSave and sbShare share a type, so they are told apart only by the ids sb_save and sb_share
   * that bind matched.
   */
  @NonNull
  public final ShapeButtonExt sbSave;

  @NonNull
  public final ShapeButtonExt sbShare;

  @NonNull
  public final TextView tvBottomContent;

  private MineActivityInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivErcode, @NonNull ShapeButtonExt sbSave, @NonNull ShapeButtonExt sbShare,
      @NonNull TextView tvBottomContent) {
    this.rootView = rootView;
    this.ivErcode = ivErcode;
    this.sbSave = sbSave;
    this.sbShare = sbShare;
    this.tvBottomContent = tvBottomContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params; addView then
    // attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Children are sought as iv_ercode, sb_save, sb_share, tv_bottom_content, and id always holds
    // the one currently being sought.
    missingId: {
      id = R.id.iv_ercode;
      ImageView ivErcode = ViewBindings.findChildViewById(rootView, id);
      if (ivErcode == null) {
        break missingId;
      }

      id = R.id.sb_save;
      ShapeButtonExt sbSave = ViewBindings.findChildViewById(rootView, id);
      if (sbSave == null) {
        break missingId;
      }

      id = R.id.sb_share;
      ShapeButtonExt sbShare = ViewBindings.findChildViewById(rootView, id);
      if (sbShare == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      return new MineActivityInvitationBinding((LinearLayout) rootView, ivErcode, sbSave, sbShare,
          tvBottomContent);
    }
    // getResourceName turns the int id into package:type/entry text; e.g. a missing
    // tv_bottom_content produces a message ending in id/tv_bottom_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
