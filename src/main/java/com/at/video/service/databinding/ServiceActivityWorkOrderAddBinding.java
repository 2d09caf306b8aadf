/*
 * Binds the service_activity_work_order_add layout, whose root is a ConstraintLayout, to seventeen
 * typed child views: text views, two ShapeEditText inputs, a ShapeTextView, a RecyclerView, an
 * ImageView, a LinearLayout and three plain views. The call path always runs from inflate to bind
 * to the private constructor. bind checks each id in a fixed order and either returns a fully
 * populated binding or throws on the first id it cannot find. A change to the layout's ids or
 * widget classes has to be mirrored in the fields, the constructor and the lookup chain.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.shape.view.ShapeEditText;
import com.altemex.widget.shape.view.ShapeTextView;

/**
 * Every public field is final and set once in the constructor, so the references stay the same for
 * the life of the binding even if the view tree is changed later.
 */
public final class ServiceActivityWorkOrderAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final View llTitle;

  @NonNull
  public final LinearLayout llUploadList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeEditText stInputContent;

  @NonNull
  public final ShapeEditText stInputTitle;

  @NonNull
  public final ShapeTextView stvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvStart1;

  @NonNull
  public final TextView tvStart2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxtNum;

  @NonNull
  public final TextView tvUnloadBtn;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned
   * non-null.
   */
  private ServiceActivityWorkOrderAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUploadIcon, @NonNull View llTitle, @NonNull LinearLayout llUploadList,
      @NonNull RecyclerView rvList, @NonNull ShapeEditText stInputContent,
      @NonNull ShapeEditText stInputTitle, @NonNull ShapeTextView stvAdd,
      @NonNull TextView tvContent, @NonNull TextView tvContentNum, @NonNull TextView tvStart1,
      @NonNull TextView tvStart2, @NonNull TextView tvTitle, @NonNull TextView tvTxtNum,
      @NonNull TextView tvUnloadBtn, @NonNull TextView tvUpload, @NonNull View vLine,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.ivUploadIcon = ivUploadIcon;
    this.llTitle = llTitle;
    this.llUploadList = llUploadList;
    this.rvList = rvList;
    this.stInputContent = stInputContent;
    this.stInputTitle = stInputTitle;
    this.stvAdd = stvAdd;
    this.tvContent = tvContent;
    this.tvContentNum = tvContentNum;
    this.tvStart1 = tvStart1;
    this.tvStart2 = tvStart2;
    this.tvTitle = tvTitle;
    this.tvTxtNum = tvTxtNum;
    this.tvUnloadBtn = tvUnloadBtn;
    this.tvUpload = tvUpload;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers get the layout's root
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityWorkOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_ attributes have no parent to resolve against, so
    // callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityWorkOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.service_activity_work_order_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, so an id carried by the root
   * view itself is not matched by these lookups.
   */
  @NonNull
  public static ServiceActivityWorkOrderAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both iv_upload_icon and tv_title are missing, only
      // iv_upload_icon is named in the exception.
      id = R.id.iv_upload_icon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title is held as a plain View, so any widget class under that id passes; the typed
      // locals instead cast the result on assignment and throw ClassCastException if the layout
      // uses an unrelated class.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_upload_list;
      LinearLayout llUploadList = ViewBindings.findChildViewById(rootView, id);
      if (llUploadList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_input_content;
      // st_input_content and st_input_title must both be ShapeEditText in the layout; a plain
      // EditText under either id fails the cast on assignment.
      ShapeEditText stInputContent = ViewBindings.findChildViewById(rootView, id);
      if (stInputContent == null) {
        break missingId;
      }

      id = R.id.st_input_title;
      ShapeEditText stInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (stInputTitle == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ShapeTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_start1;
      TextView tvStart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart1 == null) {
        break missingId;
      }

      id = R.id.tv_start2;
      TextView tvStart2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt_num;
      TextView tvTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtNum == null) {
        break missingId;
      }

      id = R.id.tv_unload_btn;
      TextView tvUnloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadBtn == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      // v_line1 is the last check; getting past it means all seventeen views were found.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before the binding is built.
      return new ServiceActivityWorkOrderAddBinding((ConstraintLayout) rootView, ivUploadIcon,
          llTitle, llUploadList, rvList, stInputContent, stInputTitle, stvAdd, tvContent,
          tvContentNum, tvStart1, tvStart2, tvTitle, tvTxtNum, tvUnloadBtn, tvUpload, vLine,
          vLine1);
    }
    // getResourceName turns the stored int back into its package:type/entry form, for example
    // package:id/tv_upload when only tv_upload was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
