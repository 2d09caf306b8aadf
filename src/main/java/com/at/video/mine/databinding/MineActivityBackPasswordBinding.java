/*
 * Binds the mine_activity_back_password layout, exposing two ClearEditText inputs, a
 * ShapeButtonExt and a TimerTextView as final fields. inflate builds the LinearLayout tree and
 * passes it to bind, which looks up the four children in a fixed order. The binding is constructed
 * only when all four are found. Any missing child stops the lookup and raises a
 * NullPointerException naming that child's resource.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.ClearEditText;
import com.altemex.widget.TimerTextView;
import com.video.module_widget.widget.ShapeButtonExt;

public final class MineActivityBackPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final ShapeButtonExt sbNext;

  @NonNull
  public final TimerTextView ttvCode;

  private MineActivityBackPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etEmail, @NonNull ShapeButtonExt sbNext,
      @NonNull TimerTextView ttvCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.sbNext = sbNext;
    this.ttvCode = ttvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view; the explicit addView below attaches it, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_back_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBackPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_code, et_email, sb_next, ttv_code, and only the first absent one is reported;
    // e.g. a layout lacking both sb_next and ttv_code yields a message for sb_next.
    missingId: {
      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      // The cast throws ClassCastException if bind is handed a tree whose root is another type,
      // even when all four children were found.
      return new MineActivityBackPasswordBinding((LinearLayout) rootView, etCode, etEmail, sbNext,
          ttvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
