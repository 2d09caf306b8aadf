/*
 * Inflates or wraps the novel_other_layout layout and holds its ConstraintLayout root with seven
 * child views: a DiversityImageView, a ShapeMaterialButtonExt, a ShapeTextViewExt and four
 * TextViews. Every inflate path ends in bind, which resolves the seven ids once in a fixed order.
 * The first id not found stops the search and becomes the exception message, so a returned binding
 * never holds a null view. Callers then read the public final fields directly.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeMaterialButtonExt;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class NovelOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final ShapeMaterialButtonExt smbGlod;

  @NonNull
  public final ShapeTextViewExt stvFree;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvName;

  private NovelOtherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull ShapeMaterialButtonExt smbGlod,
      @NonNull ShapeTextViewExt stvFree, @NonNull TextView tvAuthor,
      @NonNull TextView tvDescription, @NonNull TextView tvHotNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.smbGlod = smbGlod;
    this.stvFree = stvFree;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvHotNum = tvHotNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params; the flag below decides
    // attaching and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.novel_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelOtherLayoutBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all seven lookups succeed, so when a layout has
      // both a different root type and a missing child, the missing id is reported first.
      return new NovelOtherLayoutBinding((ConstraintLayout) rootView, divImg, smbGlod, stvFree,
          tvAuthor, tvDescription, tvHotNum, tvName);
    }
    // Example: if tv_author and tv_name are both absent, the break after tv_author leaves id at
    // R.id.tv_author, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
