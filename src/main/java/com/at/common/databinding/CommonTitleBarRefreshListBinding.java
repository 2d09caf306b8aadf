package com.at.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.common.R;

/**
* @noinspection unused
*/
public final class CommonTitleBarRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonStatusRefreshListBinding includedStatusRefreshList;

  private CommonTitleBarRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonStatusRefreshListBinding includedStatusRefreshList) {
    this.rootView = rootView;
    this.includedStatusRefreshList = includedStatusRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_title_bar_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same lookup as the frame variant, but the root must be a LinearLayout.
   */
  @NonNull
  public static CommonTitleBarRefreshListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included_status_refresh_list;
      View includedStatusRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusRefreshList == null) {
        break missingId;
      }
      // Nested bind validates the include's children and can throw on its own.
      CommonStatusRefreshListBinding binding_includedStatusRefreshList = CommonStatusRefreshListBinding.bind(includedStatusRefreshList);

      return new CommonTitleBarRefreshListBinding((LinearLayout) rootView, binding_includedStatusRefreshList);
    }
    // Only the include itself being absent reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
