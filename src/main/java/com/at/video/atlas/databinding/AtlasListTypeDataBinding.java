/*
 * Binds the atlas_list_type_data layout, whose root is a RecyclerView; rvData is that same root
 * object rather than a child. Both inflate overloads end in bind, which only null-checks and
 * casts.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.at.video.atlas.R;

public final class AtlasListTypeDataBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvData;

  private AtlasListTypeDataBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasListTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasListTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.atlas_list_type_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasListTypeDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RecyclerView fails here with ClassCastException.
    RecyclerView view = (RecyclerView) rootView;

    return new AtlasListTypeDataBinding((RecyclerView) rootView, view);
  }
}
