package com.at.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.common.R;
import com.kennyc.view.MultiStateView;

/**
* @noinspection unused
*/
public final class CommonStatusRefreshListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final CommonRefreshListBinding includedRefreshList;

  @NonNull
  public final MultiStateView msvView;

  private CommonStatusRefreshListBinding(@NonNull MultiStateView rootView,
      @NonNull CommonRefreshListBinding includedRefreshList, @NonNull MultiStateView msvView) {
    this.rootView = rootView;
    this.includedRefreshList = includedRefreshList;
    this.msvView = msvView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_status_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * msvView and rootView are the same MultiStateView; only the included list is looked up by id.
   */
  @NonNull
  public static CommonStatusRefreshListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included_refresh_list;
      View includedRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (includedRefreshList == null) {
        break missingId;
      }
      // Binding the include checks its own views too, so a missing rv_list inside it throws from
      // that nested bind.
      CommonRefreshListBinding binding_includedRefreshList = CommonRefreshListBinding.bind(includedRefreshList);

      MultiStateView msvView = (MultiStateView) rootView;

      return new CommonStatusRefreshListBinding((MultiStateView) rootView, binding_includedRefreshList, msvView);
    }
    // Only reached when the include view is absent; reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
