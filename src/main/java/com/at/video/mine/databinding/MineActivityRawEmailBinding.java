/*
 * Binds the views of the mine_activity_raw_email layout to typed fields, so callers reach the code
 * input, timer, next button and email texts without their own lookups. Both inflate methods end in
 * bind, which also serves roots inflated elsewhere. bind finds each required view in a fixed
 * order, then either builds the binding or throws naming the first absent id. The fields are final
 * and set once by the private constructor, so each binding holds views from the single tree it was
 * built from.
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
import com.altemex.widget.ClearEditText;
import com.altemex.widget.TimerTextView;
import com.video.module_widget.widget.ShapeButtonExt;

public final class MineActivityRawEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText cetCode;

  @NonNull
  public final ShapeButtonExt sbNext;

  @NonNull
  public final TimerTextView ttvCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailLabel;

  private MineActivityRawEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetCode, @NonNull ShapeButtonExt sbNext,
      @NonNull TimerTextView ttvCode, @NonNull TextView tvEmail, @NonNull TextView tvEmailLabel) {
    this.rootView = rootView;
    this.cetCode = cetCode;
    this.sbNext = sbNext;
    this.ttvCode = ttvCode;
    this.tvEmail = tvEmail;
    this.tvEmailLabel = tvEmailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRawEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the root still gets layout params from parent but the
   * root itself is returned. It is added to parent afterwards only when attachToParent is true,
   * and in that case parent must not be null.
   */
  @NonNull
  public static MineActivityRawEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_raw_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRawEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that on exit it names the view that was not found.
      // For example, with cet_code present and sb_next absent, the block is left holding
      // R.id.sb_next.
      id = R.id.cet_code;
      ClearEditText cetCode = ViewBindings.findChildViewById(rootView, id);
      if (cetCode == null) {
        break missingId;
      }

      id = R.id.sb_next;
      ShapeButtonExt sbNext = ViewBindings.findChildViewById(rootView, id);
      if (sbNext == null) {
        break missingId;
      }

      id = R.id.ttv_code;
      TimerTextView ttvCode = ViewBindings.findChildViewById(rootView, id);
      if (ttvCode == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      return new MineActivityRawEmailBinding((LinearLayout) rootView, cetCode, sbNext, ttvCode,
          tvEmail, tvEmailLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
