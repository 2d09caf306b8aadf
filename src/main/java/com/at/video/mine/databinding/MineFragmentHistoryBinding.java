/*
 * Binds a layout rooted in a LinearLayout holding a FrameLayout, a MultiStateView and two
 * TextViews, with the same ids and types as the collect binding above. inflate builds the layout
 * and passes it to bind. bind looks up fl_bottom, msv_view, tv_all_select and tv_delete in that
 * order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.kennyc.view.MultiStateView;

public final class MineFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final MultiStateView msvView;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private; reached only from bind once all four views are found.
   */
  private MineFragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull MultiStateView msvView,
      @NonNull TextView tvAllSelect, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.msvView = msvView;
    this.tvAllSelect = tvAllSelect;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields suitable layout params; attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks here with id still set, so if tv_all_select is missing, tv_delete
    // is never looked up and tv_all_select is reported.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.msv_view;
      // The cast to MultiStateView happens at assignment; a view with this id of another class
      // throws ClassCastException.
      MultiStateView msvView = ViewBindings.findChildViewById(rootView, id);
      if (msvView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout or this cast throws ClassCastException.
      return new MineFragmentHistoryBinding((LinearLayout) rootView, flBottom, msvView, tvAllSelect,
          tvDelete);
    }
    // getResourceName turns the remaining id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
