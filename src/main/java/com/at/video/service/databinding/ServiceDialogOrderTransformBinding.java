/*
 * Binds the service_dialog_order_transform layout, rooted in a LinearLayout, to a ShapeEditText,
 * three TextViews and one plain view. inflate creates the tree and hands the root to bind. bind
 * resolves st_input, tv_cancel, tv_query, tv_txt_num and v_tab in that order and builds the
 * binding only if none is missing. Ids shared with other layouts, such as tv_query and v_tab, are
 * looked up only inside this root, so matching views elsewhere do not satisfy them.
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
import com.altemex.widget.shape.view.ShapeEditText;

public final class ServiceDialogOrderTransformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText stInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTxtNum;

  /**
   * Stored as a plain View, so whatever class the layout uses for v_tab is accepted.
   */
  @NonNull
  public final View vTab;

  /**
   * Private, so instances come only from bind, after the cast and the five null checks.
   */
  private ServiceDialogOrderTransformBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText stInput, @NonNull TextView tvCancel, @NonNull TextView tvQuery,
      @NonNull TextView tvTxtNum, @NonNull View vTab) {
    this.rootView = rootView;
    this.stInput = stInput;
    this.tvCancel = tvCancel;
    this.tvQuery = tvQuery;
    this.tvTxtNum = tvTxtNum;
    this.vTab = vTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogOrderTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogOrderTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind can cast it; attachToParent then adds it to parent,
    // which must be non-null for that call.
    View root = inflater.inflate(R.layout.service_dialog_order_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogOrderTransformBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // st_input is the first check, so it is named whenever it is missing, whatever else is
      // absent.
      id = R.id.st_input;
      ShapeEditText stInput = ViewBindings.findChildViewById(rootView, id);
      if (stInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_txt_num;
      TextView tvTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtNum == null) {
        break missingId;
      }

      id = R.id.v_tab;
      View vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ServiceDialogOrderTransformBinding((LinearLayout) rootView, stInput, tvCancel,
          tvQuery, tvTxtNum, vTab);
    }
    // Example: if st_input, tv_cancel and tv_query are found but tv_txt_num is not, the message
    // names package:id/tv_txt_num, and v_tab is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
