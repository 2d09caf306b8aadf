/*
 * Binds the service_dialog_order_response layout, rooted in a LinearLayout, to two ImageViews, a
 * RecyclerView, a ShapeButton and a ShapeEditText. inflate builds the tree and passes its root to
 * bind. bind looks up the five ids in a fixed order and either returns a binding with every field
 * set or throws, naming the first id it could not find. Because the constructor is private, a
 * binding cannot exist with any of these views missing.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.altemex.widget.shape.view.ShapeButton;
import com.altemex.widget.shape.view.ShapeEditText;

public final class ServiceDialogOrderResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final ShapeButton sbSubmit;

  @NonNull
  public final ShapeEditText stInput;

  /**
   * All six references are stored as given; bind has already checked the five children for null
   * and cast the root.
   */
  private ServiceDialogOrderResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFolder, @NonNull ImageView ivPic, @NonNull RecyclerView rvFileList,
      @NonNull ShapeButton sbSubmit, @NonNull ShapeEditText stInput) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivPic = ivPic;
    this.rvFileList = rvFileList;
    this.sbSubmit = sbSubmit;
    this.stInput = stInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogOrderResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogOrderResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog layout's root itself, which bind needs;
    // any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.service_dialog_order_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A widget class in the layout that does not match the local's type, such as a plain Button
   * under sb_submit, throws ClassCastException on assignment rather than reaching the missing-view
   * message.
   */
  @NonNull
  public static ServiceDialogOrderResponseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.sb_submit;
      ShapeButton sbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sbSubmit == null) {
        break missingId;
      }

      // st_input is checked last, so an absent st_input is reported only when the other four were
      // found.
      id = R.id.st_input;
      ShapeEditText stInput = ViewBindings.findChildViewById(rootView, id);
      if (stInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ServiceDialogOrderResponseBinding((LinearLayout) rootView, ivFolder, ivPic,
          rvFileList, sbSubmit, stInput);
    }
    // Example: with iv_pic absent, id holds R.id.iv_pic, whose resource name package:id/iv_pic
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
