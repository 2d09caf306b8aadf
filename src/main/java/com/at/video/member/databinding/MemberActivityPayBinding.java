/*
 * Holds typed references to the seven required views of the pay layout. Both inflate overloads
 * inflate that layout without attaching it, add it to the parent only when asked, and then call
 * bind. bind looks up each child in a fixed order, stops at the first ID it cannot find, and
 * otherwise builds an instance whose final fields stay fixed for its lifetime.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.altemex.widget.shape.layout.ShapeConstraintLayout;
import com.altemex.widget.shape.view.ShapeMaterialButton;
import com.altemex.widget.shape.view.ShapeTextView;

public final class MemberActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout moduleMemberLlCard;

  @NonNull
  public final ShapeMaterialButton smbGoldEx;

  @NonNull
  public final ShapeTextView stvBuyNow;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reachable only from bind, which calls it once all seven views were found, so a caller never
   * sees a partly filled binding.
   */
  private MemberActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout moduleMemberLlCard,
      @NonNull ShapeMaterialButton smbGoldEx, @NonNull ShapeTextView stvBuyNow,
      @NonNull TextView tvGoldNum, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.moduleMemberLlCard = moduleMemberLlCard;
    this.smbGoldEx = smbGoldEx;
    this.stvBuyNow = stvBuyNow;
    this.tvGoldNum = tvGoldNum;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done separately below, so the same bind call serves
    // both cases; attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.member_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Normal exit is the return at the end of this block; a break skips it and falls through to
    // the error path with id naming the failed lookup.
    missingId: {
      id = R.id.module_member_llCard;
      ShapeConstraintLayout moduleMemberLlCard = ViewBindings.findChildViewById(rootView, id);
      if (moduleMemberLlCard == null) {
        break missingId;
      }

      id = R.id.smb_goldEx;
      ShapeMaterialButton smbGoldEx = ViewBindings.findChildViewById(rootView, id);
      if (smbGoldEx == null) {
        break missingId;
      }

      id = R.id.stv_buyNow;
      ShapeTextView stvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (stvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast is checked only here, after the seven lookups,
      // and a wrong root type throws ClassCastException.
      return new MemberActivityPayBinding((LinearLayout) rootView, moduleMemberLlCard, smbGoldEx,
          stvBuyNow, tvGoldNum, tvMoney, tvName, tvPrice);
    }
    // getResourceName turns the stored int ID back into its package:id/name form, so with
    // stv_buyNow missing the message ends in id/stv_buyNow; only that first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
