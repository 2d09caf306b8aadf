/*
 * Holds direct references to the views of the novel_activity_detail layout: a LinearLayout root, a
 * RecyclerView and two ShapeTextViewExt views. Instances come only from the static factories,
 * because the constructor is private. Both inflate overloads build the view tree and pass its root
 * to bind, and bind finds each required child by id and then either builds the binding or throws.
 * The fields are final, so a binding keeps pointing at the same views for as long as it is held.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class NovelActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShapeTextViewExt stvCollect;

  @NonNull
  public final ShapeTextViewExt stvRead;

  private NovelActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull ShapeTextViewExt stvCollect,
      @NonNull ShapeTextViewExt stvRead) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.stvCollect = stvCollect;
    this.stvRead = stvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must attach the returned root itself and give it its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // is done in the next step, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.novel_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The children are checked in the order rv_content, stv_collect, stv_read, so if the last two
    // are both absent the exception names stv_collect.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.stv_collect;
      ShapeTextViewExt stvCollect = ViewBindings.findChildViewById(rootView, id);
      if (stvCollect == null) {
        break missingId;
      }

      id = R.id.stv_read;
      ShapeTextViewExt stvRead = ViewBindings.findChildViewById(rootView, id);
      if (stvRead == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new NovelActivityDetailBinding((LinearLayout) rootView, rvContent, stvCollect, stvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
