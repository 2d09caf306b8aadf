/*
 * Binds the views of the mine_activity_register layout to typed fields: the account and password
 * inputs, their icons, the protocol check box, the register button, and the label and tip texts.
 * Callers get an instance from either inflate method, both of which end in bind, or call bind
 * directly on a root inflated elsewhere. bind looks up twelve required views in a fixed order and
 * returns a binding only when all are found. Otherwise it throws with the resource name of the
 * first absent one, so a partial binding is never handed out.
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
import com.altemex.widget.protocol.ProtocolCheckBox;
import com.altemex.widget.ClearEditText;
import com.video.module_widget.widget.ShapeButtonExt;

public final class MineActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final ProtocolCheckBox pcbCheck;

  @NonNull
  public final ShapeButtonExt sbRegister;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvAccounts;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvPwdLabel;

  /**
   * Private, so an instance exists only after bind has found all twelve views. Each field is
   * assigned once here and never changes.
   */
  private MineActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etPwd,
      @NonNull ImageView ivPasswordVisible, @NonNull ImageView ivSwitchAccount,
      @NonNull ProtocolCheckBox pcbCheck, @NonNull ShapeButtonExt sbRegister,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvAccountTip, @NonNull TextView tvAccounts,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvPasswordTip, @NonNull TextView tvPwdLabel) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivPasswordVisible = ivPasswordVisible;
    this.ivSwitchAccount = ivSwitchAccount;
    this.pcbCheck = pcbCheck;
    this.sbRegister = sbRegister;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountTip = tvAccountTip;
    this.tvAccounts = tvAccounts;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPasswordTip = tvPasswordTip;
    this.tvPwdLabel = tvPwdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no layout params
   * from a container and the caller must place it in a hierarchy.
   */
  @NonNull
  public static MineActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the new root
    // rather than parent and bind can run on it. A given parent still supplies layout params, and
    // the manual addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.mine_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, and each stores its id first so the exit reports the right
      // view. With et_account and et_pwd found but iv_password_visible absent, the message names
      // iv_password_visible and the later nine views are never searched.
      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_password_visible;
      ImageView ivPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisible == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.pcb_check;
      // findChildViewById takes its return type from the variable, so if the layout declares
      // pcb_check as another class this assignment throws ClassCastException rather than giving
      // null.
      ProtocolCheckBox pcbCheck = ViewBindings.findChildViewById(rootView, id);
      if (pcbCheck == null) {
        break missingId;
      }

      id = R.id.sb_register;
      ShapeButtonExt sbRegister = ViewBindings.findChildViewById(rootView, id);
      if (sbRegister == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_accounts;
      TextView tvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_pwd_label;
      TextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      return new MineActivityRegisterBinding((LinearLayout) rootView, etAccount, etPwd,
          ivPasswordVisible, ivSwitchAccount, pcbCheck, sbRegister, tvAccountLabel, tvAccountTip,
          tvAccounts, tvForgetPwd, tvPasswordTip, tvPwdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
