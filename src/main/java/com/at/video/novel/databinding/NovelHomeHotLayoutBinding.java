/*
 * Wraps the views of the novel_home_hot_layout resource: a ConstraintLayout root holding four
 * DiversityImageView children and six TextView children. inflate builds the layout and passes its
 * root to bind, and bind can also be called on a view already inflated from this layout. Every
 * child is found by ID before the private constructor runs, so a finished binding never has a null
 * child field. The instance keeps no other state.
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

public final class NovelHomeHotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divImg1 through divImg4 map to IDs div_img1 through div_img4. tvName1 through tvName4 below
   * follow the same numbering with tv_name IDs.
   */
  @NonNull
  public final DiversityImageView divImg1;

  @NonNull
  public final DiversityImageView divImg2;

  @NonNull
  public final DiversityImageView divImg3;

  @NonNull
  public final DiversityImageView divImg4;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  private NovelHomeHotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImg1, @NonNull DiversityImageView divImg2,
      @NonNull DiversityImageView divImg3, @NonNull DiversityImageView divImg4,
      @NonNull TextView tvLabel, @NonNull TextView tvMore, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4) {
    this.rootView = rootView;
    this.divImg1 = divImg1;
    this.divImg2 = divImg2;
    this.divImg3 = divImg3;
    this.divImg4 = divImg4;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelHomeHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelHomeHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, and it needs a
    // non-null parent when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.novel_home_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelHomeHotLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first ID that was not found. For
    // example, if tv_more is missing, the four image views and tv_label are found, then id is left
    // as R.id.tv_more and the name lookups are skipped.
    missingId: {
      id = R.id.div_img1;
      DiversityImageView divImg1 = ViewBindings.findChildViewById(rootView, id);
      if (divImg1 == null) {
        break missingId;
      }

      id = R.id.div_img2;
      DiversityImageView divImg2 = ViewBindings.findChildViewById(rootView, id);
      if (divImg2 == null) {
        break missingId;
      }

      id = R.id.div_img3;
      DiversityImageView divImg3 = ViewBindings.findChildViewById(rootView, id);
      if (divImg3 == null) {
        break missingId;
      }

      id = R.id.div_img4;
      DiversityImageView divImg4 = ViewBindings.findChildViewById(rootView, id);
      if (divImg4 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // given root is not a ConstraintLayout.
      return new NovelHomeHotLayoutBinding((ConstraintLayout) rootView, divImg1, divImg2, divImg3,
          divImg4, tvLabel, tvMore, tvName1, tvName2, tvName3, tvName4);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
