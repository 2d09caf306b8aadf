/*
 * Wraps a ShapeFrameLayout root holding one RecyclerView, giving typed access to both after the
 * definition list layout is inflated or bound. Both inflate methods end in bind, which finds the
 * list by id and throws with the resource name if it is absent.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.player.R;
import com.altemex.widget.shape.layout.ShapeFrameLayout;

public final class PlayerCustomDefinitionBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PlayerCustomDefinitionBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView below so that
    // root stays the inflated view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.player_custom_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomDefinitionBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The search covers the root's descendants, not the root itself, so recycler_view must sit
      // inside the ShapeFrameLayout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another type surfaces as
      // ClassCastException rather than as a missing id.
      return new PlayerCustomDefinitionBinding((ShapeFrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
