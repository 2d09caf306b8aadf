/*
 * Gives typed access to the mine_pickerview_custom_time layout: six WheelView columns, a
 * LinearLayout container and cancel and save text views, under a ShapeLinearLayout root. inflate
 * builds the tree and hands it to bind, which requires every id before constructing the binding.
 * The wheels are looked up and passed in alphabetical order of id, not in calendar order. A
 * missing id produces a NullPointerException that names it.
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

public final class MinePickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * All six wheels share the WheelView type, so only the field name distinguishes day, hour, min,
   * month, second and year.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final WheelView year;

  /**
   * Parameters follow alphabetical order (day, hour, min, month, second, timepicker, tvCancel,
   * tvSave, year), not year-month-day order. Inserting a wheel in calendar order here without
   * changing bind would assign the wrong views to same-typed fields with no compile error.
   */
  private MinePickerviewCustomTimeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.year = year;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so root is the picker's own ShapeLinearLayout.
    View root = inflater.inflate(R.layout.mine_pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ShapeLinearLayout root of mine_pickerview_custom_time. Otherwise the cast
   * in the return fails after the lookups.
   */
  @NonNull
  public static MinePickerviewCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks straight to the throw, with id naming the view that
    // failed.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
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

      // year is looked up last. If it were the only view missing, the other eight lookups would
      // all run before the break.
      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new MinePickerviewCustomTimeBinding((ShapeLinearLayout) rootView, day, hour, min,
          month, second, timepicker, tvCancel, tvSave, year);
    }
    // If both min and second were missing, min is reached first in the lookup order, so the
    // message ends with id/min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
