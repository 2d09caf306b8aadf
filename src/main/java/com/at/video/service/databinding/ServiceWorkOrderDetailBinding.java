/*
 * Wraps the work order detail layout, exposing thirteen child views on a LinearLayout root. They
 * include a MultiStateView, a SmartRefreshLayout, two RecyclerViews, a ShapeEditText and several
 * text views. Both inflate overloads create the tree and pass it to bind, which searches the
 * thirteen ids one after another in a fixed order. The first id that finds no view ends the search
 * and is reported in a NullPointerException. Only when every lookup succeeds does the private
 * constructor store all views in final fields, so a returned binding never holds a null view.
 */
package com.at.video.service.databinding;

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

import com.at.video.service.R;
import com.kennyc.view.MultiStateView;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ServiceWorkOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divHeader;

  /**
   * A LinearLayout distinct from the root LinearLayout; the two share a type, but the root is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llInputResponse;

  @NonNull
  public final MultiStateView msvView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvServiceFile;

  @NonNull
  public final ShapeEditText setInput;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView stvStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so whatever widget carries v_line passes the lookup with no type
   * requirement beyond View.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id, so
   * adding a view means extending both lists in step.
   */
  private ServiceWorkOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull LinearLayout llInputResponse,
      @NonNull MultiStateView msvView, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvServiceFile, @NonNull ShapeEditText setInput,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView stvStatus,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.llInputResponse = llInputResponse;
    this.msvView = msvView;
    this.rvList = rvList;
    this.rvServiceFile = rvServiceFile;
    this.setInput = setInput;
    this.srlRefresh = srlRefresh;
    this.stvStatus = stvStatus;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and adding the root afterwards keeps bind working on the layout root, not
   * the parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ServiceWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_work_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWorkOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order of checks decides the report: with both div_header and tv_title missing, only
      // div_header appears in the exception.
      id = R.id.div_header;
      DiversityImageView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.ll_input_response;
      LinearLayout llInputResponse = ViewBindings.findChildViewById(rootView, id);
      if (llInputResponse == null) {
        break missingId;
      }

      id = R.id.msv_view;
      MultiStateView msvView = ViewBindings.findChildViewById(rootView, id);
      if (msvView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_service_file;
      RecyclerView rvServiceFile = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceFile == null) {
        break missingId;
      }

      // set_input must resolve to a ShapeEditText or a subclass. A different widget under that id
      // throws ClassCastException at this assignment rather than a missing-view error.
      id = R.id.set_input;
      ShapeEditText setInput = ViewBindings.findChildViewById(rootView, id);
      if (setInput == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stv_status;
      TextView stvStatus = ViewBindings.findChildViewById(rootView, id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Thirteenth and final lookup; a failure here discards the twelve views already found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast applies to rootView itself and throws ClassCastException if the
      // layout root has another type.
      return new ServiceWorkOrderDetailBinding((LinearLayout) rootView, divHeader, llInputResponse,
          msvView, rvList, rvServiceFile, setInput, srlRefresh, stvStatus, tvContent, tvDate,
          tvOrderId, tvTitle, vLine);
    }
    // Converts the failing integer held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
