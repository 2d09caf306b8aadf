/*
 * Binds the views of the mine_activity_setting layout to typed fields: the account, cache, logout
 * and update controls, a shaped frame, and the cache, nickname, password label and update texts.
 * Either inflate method ends in bind, which also serves roots inflated elsewhere. bind looks up
 * nine required views in a fixed order and returns a binding only when all exist. The first absent
 * view ends the search, and its resource name goes into the thrown exception.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.shape.layout.ShapeFrameLayout;
import com.altemex.widget.shape.layout.ShapeLinearLayout;
import com.altemex.widget.shape.view.ShapeTextView;

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain LinearLayout, unlike btnClearCache and btnUpdate, which are
   * ShapeLinearLayout. bind fails with ClassCastException if the class the layout gives an id does
   * not fit the declared type.
   */
  @NonNull
  public final LinearLayout btnAccountDataLl;

  @NonNull
  public final ShapeLinearLayout btnClearCache;

  @NonNull
  public final ShapeTextView btnLogout;

  @NonNull
  public final ShapeLinearLayout btnUpdate;

  @NonNull
  public final ShapeFrameLayout sclPart1;

  @NonNull
  public final TextView tvCacheContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Private, so the nine view fields can only be filled by bind after every lookup has succeeded.
   */
  private MineActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAccountDataLl, @NonNull ShapeLinearLayout btnClearCache,
      @NonNull ShapeTextView btnLogout, @NonNull ShapeLinearLayout btnUpdate,
      @NonNull ShapeFrameLayout sclPart1, @NonNull TextView tvCacheContent,
      @NonNull TextView tvNickname, @NonNull TextView tvPwdLabel,
      @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnAccountDataLl = btnAccountDataLl;
    this.btnClearCache = btnClearCache;
    this.btnLogout = btnLogout;
    this.btnUpdate = btnUpdate;
    this.sclPart1 = sclPart1;
    this.tvCacheContent = tvCacheContent;
    this.tvNickname = tvNickname;
    this.tvPwdLabel = tvPwdLabel;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the caller must place the returned
   * root in a hierarchy.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned for bind. The root joins parent only
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_account_data_ll;
      LinearLayout btnAccountDataLl = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDataLl == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      ShapeLinearLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      ShapeTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_update;
      ShapeLinearLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.scl_part1;
      ShapeFrameLayout sclPart1 = ViewBindings.findChildViewById(rootView, id);
      if (sclPart1 == null) {
        break missingId;
      }

      id = R.id.tv_cache_content;
      TextView tvCacheContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // tv_pwd_label is also bound by the register binding. The lookup searches only under this
      // rootView, so each binding gets its own view for that id.
      id = R.id.tv_pwd_label;
      TextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new MineActivitySettingBinding((LinearLayout) rootView, btnAccountDataLl,
          btnClearCache, btnLogout, btnUpdate, sclPart1, tvCacheContent, tvNickname, tvPwdLabel,
          tvUpdateContent);
    }
    // getResourceName turns the int id into its full resource name. For a missing btn_update, for
    // example, the message ends with id/btn_update instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
