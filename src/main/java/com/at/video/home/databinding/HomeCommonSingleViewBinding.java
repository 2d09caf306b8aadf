/*
 * Wraps an inflated home_common_single_view tree, whose root is a LinearLayout, and holds final
 * references to its eleven required child views so callers reach them without repeated lookups.
 * Both inflate overloads create the tree and pass it to bind. bind resolves each child by id,
 * casts the root and builds the instance through the private constructor. bind can also be called
 * on a tree that was inflated elsewhere. The references never change after construction and point
 * at the same view objects the root contains.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeConstraintLayoutExt;
import com.video.module_widget.widget.ShapeMaterialButtonExt;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class HomeCommonSingleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divBgImage;

  @NonNull
  public final DiversityImageView divImage;

  @NonNull
  public final ShapeMaterialButtonExt smbCollect;

  @NonNull
  public final ShapeMaterialButtonExt smbGlod;

  @NonNull
  public final ShapeTextViewExt stvTag;

  @NonNull
  public final TextView tvActors;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ShapeConstraintLayoutExt videoSl;

  private HomeCommonSingleViewBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divBgImage, @NonNull DiversityImageView divImage,
      @NonNull ShapeMaterialButtonExt smbCollect, @NonNull ShapeMaterialButtonExt smbGlod,
      @NonNull ShapeTextViewExt stvTag, @NonNull TextView tvActors, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull ShapeConstraintLayoutExt videoSl) {
    this.rootView = rootView;
    this.divBgImage = divBgImage;
    this.divImage = divImage;
    this.smbCollect = smbCollect;
    this.smbGlod = smbGlod;
    this.stvTag = stvTag;
    this.tvActors = tvActors;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.videoSl = videoSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommonSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout attributes have no container to be resolved
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // leaving attachment to the explicit addView below, so the returned view is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.home_common_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static HomeCommonSingleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. For
      // example, if both tv_date and tv_title are gone, the tv_date check breaks first.
      id = R.id.div_bg_image;
      DiversityImageView divBgImage = ViewBindings.findChildViewById(rootView, id);
      if (divBgImage == null) {
        break missingId;
      }

      id = R.id.div_image;
      DiversityImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      id = R.id.smb_collect;
      ShapeMaterialButtonExt smbCollect = ViewBindings.findChildViewById(rootView, id);
      if (smbCollect == null) {
        break missingId;
      }

      id = R.id.smb_glod;
      ShapeMaterialButtonExt smbGlod = ViewBindings.findChildViewById(rootView, id);
      if (smbGlod == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextViewExt stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_actors;
      TextView tvActors = ViewBindings.findChildViewById(rootView, id);
      if (tvActors == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video_sl;
      ShapeConstraintLayoutExt videoSl = ViewBindings.findChildViewById(rootView, id);
      if (videoSl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast rather than looked up, so
      // a root that is not a LinearLayout fails with ClassCastException instead of the
      // missing-view exception.
      return new HomeCommonSingleViewBinding((LinearLayout) rootView, divBgImage, divImage,
          smbCollect, smbGlod, stvTag, tvActors, tvDate, tvDesc, tvTitle, vLine, videoSl);
    }
    // id still holds the value assigned just before the failed lookup, so it names the child that
    // was not found; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
