/*
 * Binds the launcher layout's root FrameLayout and four child views into one object, so an
 * activity can reach them as fields. Either inflate overload inflates the layout, and bind can
 * also take an existing root directly. Both paths end in bind, which looks up each child by id in
 * a fixed order. It fails with a NullPointerException naming the first id it cannot find.
 */
package com.at.video.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.main.R;
import com.at.video.main.widget.CountdownTextView;
import com.altemex.widget.DiversityImageView;

public final class MainActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownTextView ctvTimer;

  @NonNull
  public final DiversityImageView divLogo;

  @NonNull
  public final ImageView ivAd;

  /**
   * Typed as a WebView, so the view with id tv_start in the layout has to be a WebView for bind to
   * succeed.
   */
  @NonNull
  public final WebView tvStart;

  private MainActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownTextView ctvTimer, @NonNull DiversityImageView divLogo,
      @NonNull ImageView ivAd, @NonNull WebView tvStart) {
    this.rootView = rootView;
    this.ctvTimer = ctvTimer;
    this.divLogo = divLogo;
    this.ivAd = ivAd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // adding it by hand keeps that root. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.main_activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.ctv_timer;
      CountdownTextView ctvTimer = ViewBindings.findChildViewById(rootView, id);
      if (ctvTimer == null) {
        break missingId;
      }

      id = R.id.div_logo;
      DiversityImageView divLogo = ViewBindings.findChildViewById(rootView, id);
      if (divLogo == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      WebView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new MainActivityLauncherBinding((FrameLayout) rootView, ctvTimer, divLogo, ivAd,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
