/*
 * Wraps the views of the novel_home_head_layout resource in one object that callers use instead of
 * repeated lookups. The root is a ConstraintLayout, and it holds eight DiversityImageView children
 * and eight TextView children. A caller either uses inflate, which builds the layout and passes
 * its root to bind, or calls bind on a view already inflated from this layout. bind finds every
 * child by ID before the private constructor runs, so a finished binding has all sixteen child
 * fields set. The instance keeps no other state.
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

public final class NovelHomeHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divImg1 through divImg8 hold the views with IDs div_img1 through div_img8. The digit in each
   * field name matches the digit in its ID.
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
  public final DiversityImageView divImg5;

  @NonNull
  public final DiversityImageView divImg6;

  @NonNull
  public final DiversityImageView divImg7;

  @NonNull
  public final DiversityImageView divImg8;

  /**
   * tvName1 through tvName8 hold the views with IDs tv_name1 through tv_name8, numbered the same
   * way as the image fields.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvName7;

  @NonNull
  public final TextView tvName8;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * was found in the layout.
   */
  private NovelHomeHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiversityImageView divImg1, @NonNull DiversityImageView divImg2,
      @NonNull DiversityImageView divImg3, @NonNull DiversityImageView divImg4,
      @NonNull DiversityImageView divImg5, @NonNull DiversityImageView divImg6,
      @NonNull DiversityImageView divImg7, @NonNull DiversityImageView divImg8,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
      @NonNull TextView tvName7, @NonNull TextView tvName8) {
    this.rootView = rootView;
    this.divImg1 = divImg1;
    this.divImg2 = divImg2;
    this.divImg3 = divImg3;
    this.divImg4 = divImg4;
    this.divImg5 = divImg5;
    this.divImg6 = divImg6;
    this.divImg7 = divImg7;
    this.divImg8 = divImg8;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always done by hand on the next lines, never by the inflater.
    View root = inflater.inflate(R.layout.novel_home_head_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelHomeHeadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null and breaks
    // out of this labelled block, id still names the view that was missing. Lookups run in a fixed
    // order and stop at the first miss. For example, if div_img3 is absent, div_img1 and div_img2
    // are found, the break leaves id equal to R.id.div_img3, and no later lookup runs.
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

      id = R.id.div_img5;
      DiversityImageView divImg5 = ViewBindings.findChildViewById(rootView, id);
      if (divImg5 == null) {
        break missingId;
      }

      id = R.id.div_img6;
      DiversityImageView divImg6 = ViewBindings.findChildViewById(rootView, id);
      if (divImg6 == null) {
        break missingId;
      }

      id = R.id.div_img7;
      DiversityImageView divImg7 = ViewBindings.findChildViewById(rootView, id);
      if (divImg7 == null) {
        break missingId;
      }

      id = R.id.div_img8;
      DiversityImageView divImg8 = ViewBindings.findChildViewById(rootView, id);
      if (divImg8 == null) {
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

      id = R.id.tv_name5;
      TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tv_name6;
      TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvName6 == null) {
        break missingId;
      }

      id = R.id.tv_name7;
      TextView tvName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvName7 == null) {
        break missingId;
      }

      id = R.id.tv_name8;
      TextView tvName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvName8 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for instance when bind gets a view from another
      // layout.
      return new NovelHomeHeadLayoutBinding((ConstraintLayout) rootView, divImg1, divImg2, divImg3,
          divImg4, divImg5, divImg6, divImg7, divImg8, tvName1, tvName2, tvName3, tvName4, tvName5,
          tvName6, tvName7, tvName8);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
