package com.at.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.common.R;

/**
* @noinspection unused
*/
public final class CommonTitleBarFrameRefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonStatusRefreshListBinding includedStatusRefreshList;

  private CommonTitleBarFrameRefreshListBinding(@NonNull FrameLayout rootView,
      @NonNull CommonStatusRefreshListBinding includedStatusRefreshList) {
    this.rootView = rootView;
    this.includedStatusRefreshList = includedStatusRefreshList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarFrameRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarFrameRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_title_bar_frame_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a FrameLayout root containing the included status list layout.
   */
  @NonNull
  public static CommonTitleBarFrameRefreshListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included_status_refresh_list;
      View includedStatusRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusRefreshList == null) {
        break missingId;
      }
      // Nested bind checks the include's own children, so a fault deeper down throws from there
      // with that view's id.
      CommonStatusRefreshListBinding binding_includedStatusRefreshList = CommonStatusRefreshListBinding.bind(includedStatusRefreshList);

      return new CommonTitleBarFrameRefreshListBinding((FrameLayout) rootView, binding_includedStatusRefreshList);
    }
    // Only the include itself being absent reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
