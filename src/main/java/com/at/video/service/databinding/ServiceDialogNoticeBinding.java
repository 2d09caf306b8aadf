/*
 * Binds the service_dialog_notice layout, with its LinearLayout root, to two TextViews and one
 * plain view. bind looks up tv_content, tv_query and v_tab in that order and constructs the
 * binding only when all three exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;

public final class ServiceDialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuery;

  /**
   * Held as View, so the lookup for v_tab accepts any widget class placed under that id.
   */
  @NonNull
  public final View vTab;

  private ServiceDialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvQuery, @NonNull View vTab) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvQuery = tvQuery;
    this.vTab = vTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back for bind; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.service_dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogNoticeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.v_tab;
      View vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root in service_dialog_notice.
      return new ServiceDialogNoticeBinding((LinearLayout) rootView, tvContent, tvQuery, vTab);
    }
    // If only v_tab is missing, both TextViews were found first and the message names
    // package:id/v_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
