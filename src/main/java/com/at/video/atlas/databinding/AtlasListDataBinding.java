/*
 * Binds the atlas_list_data layout: a LinearLayout root holding two MaterialButtons, a
 * RecyclerView, a SupportTextView and a TextView, all required. inflate builds the view tree and
 * hands it to bind. bind looks up each child in a fixed order and builds the binding only when all
 * five exist; otherwise it throws naming the first missing id.
 */
package com.at.video.atlas.databinding;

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

import com.at.video.atlas.R;
import com.google.android.material.button.MaterialButton;
import com.altemex.widget.SupportTextView;

public final class AtlasListDataBinding implements ViewBinding {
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

  private AtlasListDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbMore,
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
  public static AtlasListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.atlas_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasListDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each break leaves this block with id still holding the lookup that failed. For example, if
    // mb_more and mb_switch are found but rv_data is not, id is R.id.rv_data and the error names
    // it.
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

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new AtlasListDataBinding((LinearLayout) rootView, mbMore, mbSwitch, rvData, stvTitle,
          tvMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
