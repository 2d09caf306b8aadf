/*
 * Binds the atlas_permission_dialog layout: a FrameLayout root holding an ImageView, two
 * ShapeTextViews and a SupportTextView, all required. inflate produces the tree, and bind resolves
 * the four children in a fixed order. The binding is built only when each child is found;
 * otherwise bind throws with the resource name of the first missing id.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.atlas.R;
import com.altemex.widget.SupportTextView;
import com.altemex.widget.shape.view.ShapeTextView;

public final class AtlasPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ShapeTextView stvBuyGold;

  @NonNull
  public final ShapeTextView stvBuyMember;

  @NonNull
  public final SupportTextView tvSubtitle;

  private AtlasPermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ShapeTextView stvBuyGold, @NonNull ShapeTextView stvBuyMember,
      @NonNull SupportTextView tvSubtitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.stvBuyGold = stvBuyGold;
    this.stvBuyMember = stvBuyMember;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.atlas_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasPermissionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The order of lookups decides which id is reported. If both stv_buy_gold and tv_subtitle are
    // absent, the break after stv_buy_gold fires first and only that id is named.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.stv_buy_gold;
      ShapeTextView stvBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (stvBuyGold == null) {
        break missingId;
      }

      id = R.id.stv_buy_member;
      ShapeTextView stvBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (stvBuyMember == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      SupportTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new AtlasPermissionDialogBinding((FrameLayout) rootView, ivCancel, stvBuyGold,
          stvBuyMember, tvSubtitle);
    }
    // Resolves the failing numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
