/*
 * Inflates or wraps a section layout rooted in a LinearLayout that holds a title, two
 * MaterialButtons, a "more" TextView and a RecyclerView, and exposes each as a typed field. The
 * inflate overloads funnel into bind, which resolves all five children by ID before building the
 * holder. If one is absent it stops at that child and throws a NullPointerException naming its
 * resource, so a returned binding always has every field set.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.google.android.material.button.MaterialButton;
import com.altemex.widget.SupportTextView;

public final class HomeVideoDataBinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbMore;

  @NonNull
  public final MaterialButton mbSwitch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SupportTextView stvTitle;

  @NonNull
  public final TextView tvMore;

  private HomeVideoDataBinderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbMore, @NonNull MaterialButton mbSwitch,
      @NonNull RecyclerView rvData, @NonNull SupportTextView stvTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.mbMore = mbMore;
    this.mbSwitch = mbSwitch;
    this.rvData = rvData;
    this.stvTitle = stvTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoDataBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoDataBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_video_data_binder, parent, false);
    // Because inflation did not attach, root is the layout's own LinearLayout; attachToParent true
    // with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoDataBinderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run mb_more, mb_switch, rv_data, stv_title, tv_more; id always holds the last ID
    // tried, so if mb_switch and tv_more were both missing, the error names mb_switch.
    missingId: {
      id = R.id.mb_more;
      MaterialButton mbMore = ViewBindings.findChildViewById(rootView, id);
      if (mbMore == null) {
        break missingId;
      }

      id = R.id.mb_switch;
      MaterialButton mbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mbSwitch == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SupportTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new HomeVideoDataBinderBinding((LinearLayout) rootView, mbMore, mbSwitch, rvData,
          stvTitle, tvMore);
    }
    // Reached only via a break; the resource name gives a readable ID such as the package, type
    // and entry, in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
