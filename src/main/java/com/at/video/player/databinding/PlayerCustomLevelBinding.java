/*
 * Binds the player_custom_level layout, whose ShapeFrameLayout root holds a single RecyclerView.
 * inflate builds the view tree and hands it to bind, which finds the RecyclerView by id before the
 * private constructor runs. An instance therefore never exists without its list view.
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

public final class PlayerCustomLevelBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * Resolved under this binding's own root, so the recycler_view id can also appear in other
   * layouts without clashing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PlayerCustomLevelBinding(@NonNull ShapeFrameLayout rootView,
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
  public static PlayerCustomLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when attachToParent is true, so true needs a
   * non-null parent.
   */
  @NonNull
  public static PlayerCustomLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_custom_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming recycler_view when no descendant has that id, and
   * ClassCastException when the root is not a ShapeFrameLayout.
   */
  @NonNull
  public static PlayerCustomLevelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlayerCustomLevelBinding((ShapeFrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
