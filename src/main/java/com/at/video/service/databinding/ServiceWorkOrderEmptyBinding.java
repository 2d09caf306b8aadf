/*
 * Wraps the root of the service_work_order_empty layout, a FrameLayout with no child views
 * referenced, so callers can inflate it, optionally attach it, and get the root back. Both inflate
 * overloads end in bind, which only checks for null and casts.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.service.R;

public final class ServiceWorkOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ServiceWorkOrderEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWorkOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWorkOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout params
    // without attaching twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.service_work_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWorkOrderEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ServiceWorkOrderEmptyBinding((FrameLayout) rootView);
  }
}
