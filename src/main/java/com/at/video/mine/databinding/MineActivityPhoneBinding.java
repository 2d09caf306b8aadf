/*
 * Binds mine_activity_phone: a ClearEditText, a ShapeButtonExt, a Spinner and three TextViews
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up the six
 * children in order and builds the binding only when every one is found. The first missing child
 * is reported by resource name in a NullPointerException, so no partly filled binding is ever
 * returned.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.ClearEditText;
import com.video.module_widget.widget.ShapeButtonExt;

public final class MineActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText cetPhone;

  @NonNull
  public final ShapeButtonExt sbConfirm;

  /**
   * Held alongside tvCountryCode and tvPhoneCode. bind only finds these views and sets no link
   * between them.
   */
  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneLabel;

  private MineActivityPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetPhone, @NonNull ShapeButtonExt sbConfirm,
      @NonNull Spinner spCountryCode, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPhoneCode, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.cetPhone = cetPhone;
    this.sbConfirm = sbConfirm;
    this.spCountryCode = spCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut equivalent to inflate(inflater, null, false): no parent for layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below instead of by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.mine_activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cet_phone, sb_confirm, sp_country_code, tv_country_code, tv_phone_code,
    // tv_phone_label; e.g. a tree without sp_country_code fails there and never tries the three
    // TextViews.
    missingId: {
      id = R.id.cet_phone;
      ClearEditText cetPhone = ViewBindings.findChildViewById(rootView, id);
      if (cetPhone == null) {
        break missingId;
      }

      id = R.id.sb_confirm;
      ShapeButtonExt sbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbConfirm == null) {
        break missingId;
      }

      id = R.id.sp_country_code;
      Spinner spCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // The cast is unchecked before this point, so a root that is not a LinearLayout throws
      // ClassCastException here after all six lookups succeed.
      return new MineActivityPhoneBinding((LinearLayout) rootView, cetPhone, sbConfirm,
          spCountryCode, tvCountryCode, tvPhoneCode, tvPhoneLabel);
    }
    // getResourceName converts id into package:id/entry form, e.g. ending in id/tv_phone_label
    // when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
