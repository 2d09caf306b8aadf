/*
 * Inflates or wraps the novel_list_data layout and holds typed references to its LinearLayout root
 * and five child views: two MaterialButtons, a RecyclerView, a SupportTextView and a TextView.
 * Both inflate overloads end in bind. bind resolves each child id once and throws if any is
 * absent, so a returned binding never holds a null view. Callers obtain it through inflate or bind
 * and then read the public final fields, with no later lookups.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.google.android.material.button.MaterialButton;
import com.altemex.widget.SupportTextView;

public final class NovelListDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbMore;

  @NonNull
  public final MaterialButton mbSwitch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SupportTextView stvTitle;

  @NonNull
  public final TextView tvMore;

  private NovelListDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbMore,
      @NonNull MaterialButton mbSwitch, @NonNull RecyclerView rvData,
      @NonNull SupportTextView stvTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.mbMore = mbMore;
    this.mbSwitch = mbSwitch;
    this.rvData = rvData;
    this.stvTitle = stvTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while parent still supplies layout params,
    // so attachToParent alone decides whether addView runs; when it is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.novel_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelListDataBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mb_more;
      MaterialButton mbMore = ViewBindings.findChildViewById(rootView, id);
      if (mbMore == null) {
        break missingId;
      }

      id = R.id.mb_switch;
      MaterialButton mbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mbSwitch == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SupportTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after all five lookups have succeeded.
      return new NovelListDataBinding((LinearLayout) rootView, mbMore, mbSwitch, rvData, stvTitle,
          tvMore);
    }
    // Example: if mb_more is found but mb_switch is not, id still holds R.id.mb_switch, so the
    // message names that entry and rv_data onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
