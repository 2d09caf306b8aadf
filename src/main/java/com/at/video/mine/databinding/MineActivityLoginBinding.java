/*
 * Binds the mine_activity_login layout, exposing two ClearEditText inputs, an ImageView, a
 * ProtocolCheckBox, a ShapeButtonExt and four TextViews as final fields on a LinearLayout root.
 * inflate produces the view tree and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up the nine children one after another and builds the binding only if all
 * of them exist. The first absent child stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class MineActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final ProtocolCheckBox pcbCheck;

  @NonNull
  public final ShapeButtonExt sbLogin;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private MineActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etAccount,
      @NonNull ClearEditText etPwd, @NonNull ImageView ivPasswordVisible,
      @NonNull ProtocolCheckBox pcbCheck, @NonNull ShapeButtonExt sbLogin,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvForgetPwd, @NonNull TextView tvPwdLabel,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivPasswordVisible = ivPasswordVisible;
    this.pcbCheck = pcbCheck;
    this.sbLogin = sbLogin;
    this.tvAccountLabel = tvAccountLabel;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPwdLabel = tvPwdLabel;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached tree with no parent, equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static MineActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the tree is attached by addView below, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.mine_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so on a break id names the failing lookup. With nine
    // lookups in fixed order, a layout lacking both tv_forget_pwd and tv_register reports
    // tv_forget_pwd only.
    missingId: {
      id = R.id.et_account;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. Its
      // generic result is cast on assignment, so a view of the wrong type carrying this id throws
      // ClassCastException instead of breaking out.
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

      id = R.id.pcb_check;
      ProtocolCheckBox pcbCheck = ViewBindings.findChildViewById(rootView, id);
      if (pcbCheck == null) {
        break missingId;
      }

      id = R.id.sb_login;
      ShapeButtonExt sbLogin = ViewBindings.findChildViewById(rootView, id);
      if (sbLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_label;
      TextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root fails after all nine lookups have
      // passed.
      return new MineActivityLoginBinding((LinearLayout) rootView, etAccount, etPwd,
          ivPasswordVisible, pcbCheck, sbLogin, tvAccountLabel, tvForgetPwd, tvPwdLabel,
          tvRegister);
    }
    // The message uses the resource name, not the raw int, so it reads as package:id/entry for
    // whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
