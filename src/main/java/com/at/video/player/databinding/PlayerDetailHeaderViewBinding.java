/*
 * Binds the player_detail_header_view layout: a LinearLayout root and seventeen descendants, which
 * are an image view, an ImageView, a nested LinearLayout, a MaterialButton and thirteen TextViews.
 * inflate produces the tree and passes it to bind. bind resolves every descendant by id before the
 * private constructor runs, so an instance either has all seventeen views or is never created. The
 * fields are final, so a caller that keeps the binding can reach each view without searching
 * again.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.google.android.material.button.MaterialButton;
import com.altemex.widget.DiversityImageView;

public final class PlayerDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, assigned once in the constructor and never null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final DiversityImageView divHeader;

  @NonNull
  public final ImageView ivExtension;

  /**
   * The flat field list ignores nesting: a TextView may sit inside llInfo and still be exposed
   * directly, because each lookup searches the root's whole subtree.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final MaterialButton mbExtension;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this, with arguments in the same order as the fields. Adding a view means
   * changing the fields, this signature and the call in bind together.
   */
  private PlayerDetailHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull ImageView ivExtension,
      @NonNull LinearLayout llInfo, @NonNull MaterialButton mbExtension, @NonNull TextView tvAlias,
      @NonNull TextView tvBirthday, @NonNull TextView tvBlood, @NonNull TextView tvConstellation,
      @NonNull TextView tvHeight, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvRegion, @NonNull TextView tvSchool,
      @NonNull TextView tvSex, @NonNull TextView tvSubName, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.ivExtension = ivExtension;
    this.llInfo = llInfo;
    this.mbExtension = mbExtension;
    this.tvAlias = tvAlias;
    this.tvBirthday = tvBirthday;
    this.tvBlood = tvBlood;
    this.tvConstellation = tvConstellation;
    this.tvHeight = tvHeight;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRegion = tvRegion;
    this.tvSchool = tvSchool;
    this.tvSex = tvSex;
    this.tvSubName = tvSubName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes the layout parameters, then calls
   * addView when attachToParent is true; true with a null parent throws NullPointerException.
   */
  @NonNull
  public static PlayerDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs seventeen lookups in the order written, which follows the ids alphabetically, and
   * stops at the first miss. If both tv_blood and tv_weight are absent, the block exits at
   * tv_blood, so only that id is reported and tv_weight is never searched for.
   */
  @NonNull
  public static PlayerDetailHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    // Every branch either breaks with id still set to the failing lookup, or returns, so the code
    // after the block always sees the id that was not found.
    missingId: {
      id = R.id.div_header;
      DiversityImageView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.iv_extension;
      ImageView ivExtension = ViewBindings.findChildViewById(rootView, id);
      if (ivExtension == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.mb_extension;
      MaterialButton mbExtension = ViewBindings.findChildViewById(rootView, id);
      if (mbExtension == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_blood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new PlayerDetailHeaderViewBinding((LinearLayout) rootView, divHeader, ivExtension,
          llInfo, mbExtension, tvAlias, tvBirthday, tvBlood, tvConstellation, tvHeight, tvInfo,
          tvName, tvPosition, tvRegion, tvSchool, tvSex, tvSubName, tvWeight);
    }
    // Converts the failing id into its resource name, so the message names the view, for example
    // tv_blood, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
