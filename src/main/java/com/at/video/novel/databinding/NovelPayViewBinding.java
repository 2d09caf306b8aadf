/*
 * Inflates or wraps the novel_pay_view layout. It holds the FrameLayout root, exposed both as
 * getRoot() and as flRoot, plus a DiversityImageView, a ShapeMaterialButtonExt and a TextView
 * found by id. inflate hands the new view to bind, which either fills every field or throws naming
 * the first absent id.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeMaterialButtonExt;

public final class NovelPayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  /**
   * Same instance as rootView, set by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ShapeMaterialButtonExt smbGlod;

  @NonNull
  public final TextView tvName;

  private NovelPayViewBinding(@NonNull FrameLayout rootView, @NonNull DiversityImageView divImg,
      @NonNull FrameLayout flRoot, @NonNull ShapeMaterialButtonExt smbGlod,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.flRoot = flRoot;
    this.smbGlod = smbGlod;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.novel_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelPayViewBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing div_img is reported before the root type is
      // checked, but a root that is not a FrameLayout throws ClassCastException before smb_glod is
      // searched.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.smb_glod;
      ShapeMaterialButtonExt smbGlod = ViewBindings.findChildViewById(rootView, id);
      if (smbGlod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new NovelPayViewBinding((FrameLayout) rootView, divImg, flRoot, smbGlod, tvName);
    }
    // Example: with div_img and smb_glod present and tv_name absent, id is R.id.tv_name when the
    // block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
