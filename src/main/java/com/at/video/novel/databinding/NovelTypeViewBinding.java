/*
 * Binds the novel_type_view layout: a FrameLayout root with a DiversityImageView icon and a
 * TextView name, both required. inflate turns the layout into views and hands the root to bind.
 * bind looks up div_icon and then tv_name, returning a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.DiversityImageView;

public final class NovelTypeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiversityImageView divIcon;

  @NonNull
  public final TextView tvName;

  private NovelTypeViewBinding(@NonNull FrameLayout rootView, @NonNull DiversityImageView divIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divIcon = divIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.novel_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelTypeViewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so whichever check breaks out, the error path knows which view
    // was missing.
    int id;
    missingId: {
      // div_icon is checked first; if both views are missing, the message names div_icon rather
      // than tv_name.
      id = R.id.div_icon;
      DiversityImageView divIcon = ViewBindings.findChildViewById(rootView, id);
      if (divIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found; another root type
      // throws a ClassCastException.
      return new NovelTypeViewBinding((FrameLayout) rootView, divIcon, tvName);
    }
    // The id is resolved to its resource name so the failure message points at the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
