/*
 * Wraps the mine_history_empty layout, whose FrameLayout root is the only view exposed. bind needs
 * no child lookups and just checks the root and casts it.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.mine.R;

public final class MineHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MineHistoryEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so root is the FrameLayout itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.mine_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHistoryEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups that would dereference rootView, so a null argument is caught
    // here explicitly. The message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a FrameLayout.
    return new MineHistoryEmptyBinding((FrameLayout) rootView);
  }
}
