/*
 * Wraps the novel_list_type_data layout, whose root is itself a RecyclerView, so bind makes no
 * child lookups and can never report a missing id.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.at.video.novel.R;

public final class NovelListTypeDataBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvData;

  private NovelListTypeDataBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelListTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelListTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.novel_list_type_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelListTypeDataBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvData and the root are the same object; a root of any other type throws ClassCastException
    // here.
    RecyclerView rvData = (RecyclerView) rootView;

    return new NovelListTypeDataBinding((RecyclerView) rootView, rvData);
  }
}
