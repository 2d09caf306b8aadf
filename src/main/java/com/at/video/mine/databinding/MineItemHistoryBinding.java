/*
 * Gives typed access to the seven child views of a mine_item_history layout, which has a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up each view
 * by id inside a labeled block and either builds the binding or throws, naming the first id that
 * could not be found. Each inflate call produces a new tree and a new, independent binding, and
 * the binding holds nothing beyond these final references.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.ProgressBar;

public final class MineItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbSelected;

  @NonNull
  public final DiversityImageView divImg;

  /**
   * This is com.altemex.widget.ProgressBar, not android.widget.ProgressBar, so callers get that
   * class's API through this field.
   */
  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the argument order in bind. Four parameters are TextView, so
   * swapping two of them would compile and silently mis-wire the fields.
   */
  private MineItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbSelected, @NonNull DiversityImageView divImg, @NonNull ProgressBar pbBar,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.divImg = divImg;
    this.pbBar = pbBar;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. It must be non-null when attachToParent is
   * true, because addView is called on it directly.
   */
  @NonNull
  public static MineItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of mine_item_history. A root of another type passes
   * the lookups and then fails the cast in the return.
   */
  @NonNull
  public static MineItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null result breaks here, and control falls to the throw with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.cb_selected;
      // The result is cast to the declared type, so a view of another class registered under
      // cb_selected throws ClassCastException instead of returning null.
      ImageView cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.div_img;
      DiversityImageView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MineItemHistoryBinding((ConstraintLayout) rootView, cbSelected, divImg, pbBar,
          tvName, tvProgress, tvTag, tvTime);
    }
    // If tv_tag were missing, id would be R.id.tv_tag at the break, and the message would end with
    // id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
