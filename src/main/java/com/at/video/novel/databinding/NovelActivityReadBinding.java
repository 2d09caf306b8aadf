/*
 * Binds the novel_activity_read layout: a FrameLayout root and its one required child, the
 * PageView pg_book. Both inflate overloads end in bind, and bind also works on a view tree that
 * was inflated somewhere else, provided its root is a FrameLayout that contains pg_book.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.at.video.novel.widget.page.PageView;

public final class NovelActivityReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageView pgBook;

  private NovelActivityReadBinding(@NonNull FrameLayout rootView, @NonNull PageView pgBook) {
    this.rootView = rootView;
    this.pgBook = pgBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and then calling addView gives the same result as
    // letting the inflater attach, but bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.novel_activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelActivityReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pg_book;
      // This is the only lookup, so any failure here reports pg_book, and the reported name comes
      // from getResourceName in its package:type/entry form.
      PageView pgBook = ViewBindings.findChildViewById(rootView, id);
      if (pgBook == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException even when pg_book is present.
      return new NovelActivityReadBinding((FrameLayout) rootView, pgBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
