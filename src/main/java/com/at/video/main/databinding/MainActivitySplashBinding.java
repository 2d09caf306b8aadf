/*
 * Binds the splash layout's root FrameLayout, a countdown timer view and an image view into one
 * object. The inflate overloads inflate the layout and hand the root to bind, which can also be
 * used on an existing root. bind checks ctv_timer and then iv_ad, and throws a
 * NullPointerException naming the first one absent.
 */
package com.at.video.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.main.R;
import com.at.video.main.widget.CountdownTextView;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownTextView ctvTimer;

  /**
   * This is not a separate child. bind fills it with the root view itself, so flAd and getRoot are
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAd;

  private MainActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownTextView ctvTimer, @NonNull FrameLayout flAd, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.ctvTimer = ctvTimer;
    this.flAd = flAd;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctv_timer;
      CountdownTextView ctvTimer = ViewBindings.findChildViewById(rootView, id);
      if (ctvTimer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot trigger the missing-id error.
      // It throws ClassCastException only if the root is not a FrameLayout.
      FrameLayout flAd = (FrameLayout) rootView;

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so both FrameLayout fields
      // refer to one object.
      return new MainActivitySplashBinding((FrameLayout) rootView, ctvTimer, flAd, ivAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
