/*
 * Binds the novel_detail_header layout, which has a LinearLayout root and five required children:
 * a DiversityImageView, the ShapeMaterialButtonExt smb_glod, the ShapeTextViewExt stv_free and two
 * TextViews. Both inflate overloads end in bind. bind looks up the five children by id in
 * declaration order and returns a binding only when every lookup succeeds. If any lookup fails it
 * throws a NullPointerException that names the failed id.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeMaterialButtonExt;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class NovelDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final ShapeMaterialButtonExt smbGlod;

  @NonNull
  public final ShapeTextViewExt stvFree;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  private NovelDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull ShapeMaterialButtonExt smbGlod,
      @NonNull ShapeTextViewExt stvFree, @NonNull TextView tvAuthor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.smbGlod = smbGlod;
    this.stvFree = stvFree;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; the caller attaches it
    // and supplies its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.novel_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it can break out, so the thrown message names the first failure;
    // for example, a tree lacking stv_free and tv_name reports stv_free, the third id checked.
    missingId: {
      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      id = R.id.smb_glod;
      ShapeMaterialButtonExt smbGlod = ViewBindings.findChildViewById(rootView, id);
      if (smbGlod == null) {
        break missingId;
      }

      id = R.id.stv_free;
      ShapeTextViewExt stvFree = ViewBindings.findChildViewById(rootView, id);
      if (stvFree == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the header layout's root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new NovelDetailHeaderBinding((LinearLayout) rootView, divImg, smbGlod, stvFree,
          tvAuthor, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
