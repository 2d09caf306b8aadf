/*
 * Gives typed access to the mine_pickerview_custom_options layout: three WheelView columns, a
 * LinearLayout container and cancel and save text views, all under a ShapeLinearLayout root.
 * inflate inflates the tree and passes it to bind, which requires all six ids to be present before
 * calling the constructor. A missing id produces a NullPointerException naming it, and a root of
 * the wrong type produces a ClassCastException.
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
import com.contrarywind.view.WheelView;
import com.altemex.widget.shape.layout.ShapeLinearLayout;

public final class MinePickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * One of three WheelView columns from com.contrarywind.view. They share a type and differ only
   * by id, so the field, not the type, identifies the column.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Three WheelView parameters sit side by side. Their order must stay in step with bind's
   * argument list, or columns would be wired to the wrong fields without any compile error.
   */
  private MinePickerviewCustomOptionsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so root is the ShapeLinearLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.mine_pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ShapeLinearLayout root of mine_pickerview_custom_options for the final
   * cast to succeed.
   */
  @NonNull
  public static MinePickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast happens only after all six lookups have passed, so a root of the wrong type is
      // reported as ClassCastException and not as a missing view.
      return new MinePickerviewCustomOptionsBinding((ShapeLinearLayout) rootView, options1,
          options2, options3, optionspicker, tvCancel, tvSave);
    }
    // Lookups run options1, options2, options3, optionspicker, tv_cancel, tv_save. If both
    // tv_cancel and tv_save are absent, only tv_cancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
