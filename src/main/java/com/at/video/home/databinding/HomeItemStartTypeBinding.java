/*
 * Binds a layout whose LinearLayout root holds one required ShapeTextViewExt child. inflate feeds
 * the new root into bind, which looks up that child by id and throws, naming the id, when it is
 * absent.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class HomeItemStartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextViewExt tvText;

  /**
   * Only reached through bind, after tvText was found.
   */
  private HomeItemStartTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextViewExt tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so bind gets the inflated LinearLayout. Attaching
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_start_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStartTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // A failed lookup breaks to the throw with id equal to R.id.tv_text, the only id this block
    // tries.
    missingId: {
      id = R.id.tv_text;
      ShapeTextViewExt tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new HomeItemStartTypeBinding((LinearLayout) rootView, tvText);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
