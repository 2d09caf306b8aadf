/*
 * Binds one item of the novel_classify_pay_view layout, which has a LinearLayout root, a
 * DiversityImageView, the ShapeMaterialButtonExt smb_glod and four TextViews. Both inflate
 * overloads inflate without attaching, attach by hand if asked, then call bind. bind looks up the
 * six children in declaration order. It builds the binding only when every one is present, and
 * otherwise throws naming the first that is absent.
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

public final class NovelClassifyPayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divImg;

  @NonNull
  public final ShapeMaterialButtonExt smbGlod;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvName;

  private NovelClassifyPayViewBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divImg, @NonNull ShapeMaterialButtonExt smbGlod,
      @NonNull TextView tvAuthor, @NonNull TextView tvDescription, @NonNull TextView tvHotNum,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divImg = divImg;
    this.smbGlod = smbGlod;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvHotNum = tvHotNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelClassifyPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has no parent, so the root's layout params are left for whoever adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelClassifyPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it; with attachToParent true, a null
    // parent makes the following addView throw.
    View root = inflater.inflate(R.layout.novel_classify_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelClassifyPayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups stop at the first missing child, so if div_img is absent the exception names
    // div_img whatever the state of the other five.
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

      // Every argument here has been checked for null above, and the cast to LinearLayout throws
      // ClassCastException if the layout's root is some other type.
      return new NovelClassifyPayViewBinding((LinearLayout) rootView, divImg, smbGlod, tvAuthor,
          tvDescription, tvHotNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
