/*
 * Binds the views of the mine_activity_replace_email layout to typed fields: two ClearEditText
 * inputs, the code row, the confirm button, the timer and the email label. Every path to an
 * instance goes through bind, which searches for six required views in a fixed order. If one is
 * absent, bind throws with that view's resource name, so a returned binding always has all six
 * set.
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

public final class MineActivityReplaceEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText cetCode;

  @NonNull
  public final ClearEditText cetEmail;

  /**
   * Found by ll_code under the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final ShapeButtonExt sbConfirm;

  @NonNull
  public final TimerTextView ttvCode;

  @NonNull
  public final TextView tvEmailLabel;

  private MineActivityReplaceEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetCode, @NonNull ClearEditText cetEmail,
      @NonNull LinearLayout llCode, @NonNull ShapeButtonExt sbConfirm,
      @NonNull TimerTextView ttvCode, @NonNull TextView tvEmailLabel) {
    this.rootView = rootView;
    this.cetCode = cetCode;
    this.cetEmail = cetEmail;
    this.llCode = llCode;
    this.sbConfirm = sbConfirm;
    this.ttvCode = ttvCode;
    this.tvEmailLabel = tvEmailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityReplaceEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityReplaceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself is returned for bind. When
    // attachToParent is true, the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.mine_activity_replace_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityReplaceEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids that also appear in other layouts, such as cet_code and ttv_code, resolve only within
      // this root, since each lookup searches the views under rootView.
      id = R.id.cet_code;
      ClearEditText cetCode = ViewBindings.findChildViewById(rootView, id);
      if (cetCode == null) {
        break missingId;
      }

      id = R.id.cet_email;
      ClearEditText cetEmail = ViewBindings.findChildViewById(rootView, id);
      if (cetEmail == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.sb_confirm;
      ShapeButtonExt sbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbConfirm == null) {
        break missingId;
      }

      id = R.id.ttv_code;
      TimerTextView ttvCode = ViewBindings.findChildViewById(rootView, id);
      if (ttvCode == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all lookups pass. A layout whose root
      // is another type therefore fails with ClassCastException only once every child id has been
      // found.
      return new MineActivityReplaceEmailBinding((LinearLayout) rootView, cetCode, cetEmail, llCode,
          sbConfirm, ttvCode, tvEmailLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
