/*
 * Binds one row of the definition list: a LinearLayout root holding an ImageView under iv_checked
 * and a TextView under tv_definition. A row is built by inflate, which hands the new view to bind,
 * or by calling bind alone on an existing row view. Bind resolves both children in order and
 * throws naming the first id it cannot find.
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

public final class PlayerCustomItemDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvDefinition;

  private PlayerCustomItemDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvDefinition) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvDefinition = tvDefinition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomItemDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root receives no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and addView attaches the row afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_custom_item_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomItemDefinitionBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // iv_checked is looked up first, so when both children are missing the exception names
      // iv_checked.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      // Reached only when both lookups found a view, which keeps the @NonNull fields non-null. The
      // root cast assumes the layout's root is a LinearLayout.
      return new PlayerCustomItemDefinitionBinding((LinearLayout) rootView, ivChecked, tvDefinition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
