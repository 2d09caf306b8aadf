/*
 * Inflates or wraps the novel_menu_header layout. It exposes the LinearLayout root twice, as
 * getRoot() and as llParent, plus three TextViews and a plain View found by id. inflate funnels
 * into bind, which checks the children in a fixed order and throws naming the first one not found,
 * so a constructed binding holds no null fields.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;

public final class NovelMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvHeaderAuthor;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderUpdate;

  @NonNull
  public final View vHeaderLine;

  private NovelMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvHeaderAuthor, @NonNull TextView tvHeaderName,
      @NonNull TextView tvHeaderUpdate, @NonNull View vHeaderLine) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvHeaderAuthor = tvHeaderAuthor;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderUpdate = tvHeaderUpdate;
    this.vHeaderLine = vHeaderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent supply layout params without attaching; attachToParent then decides
    // whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.novel_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelMenuHeaderBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout llParent = (LinearLayout) rootView;
      id = R.id.tv_header_author;
      TextView tvHeaderAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAuthor == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_header_update;
      TextView tvHeaderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUpdate == null) {
        break missingId;
      }

      id = R.id.v_header_line;
      View vHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderLine == null) {
        break missingId;
      }

      return new NovelMenuHeaderBinding((LinearLayout) rootView, llParent, tvHeaderAuthor,
          tvHeaderName, tvHeaderUpdate, vHeaderLine);
    }
    // Example: with all three TextViews present and v_header_line absent, id ends as
    // R.id.v_header_line and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
