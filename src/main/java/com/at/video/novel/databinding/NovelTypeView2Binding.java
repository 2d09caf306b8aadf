/*
 * Binds the novel_type_view2 layout, whose ShapeConstraintLayoutExt root also serves as sflRoot,
 * so those two fields are the same view. Only tv_name is looked up as a child. inflate creates the
 * hierarchy and passes it to bind, which throws with the resource name if tv_name is missing.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.video.module_widget.widget.ShapeConstraintLayoutExt;

public final class NovelTypeView2Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayoutExt rootView;

  @NonNull
  public final ShapeConstraintLayoutExt sflRoot;

  @NonNull
  public final TextView tvName;

  private NovelTypeView2Binding(@NonNull ShapeConstraintLayoutExt rootView,
      @NonNull ShapeConstraintLayoutExt sflRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sflRoot = sflRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayoutExt getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelTypeView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelTypeView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView is called only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.novel_type_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelTypeView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sflRoot comes from a cast, not a lookup, so it cannot trigger the break. A root of the
      // wrong type throws a ClassCastException here, before id is ever assigned.
      ShapeConstraintLayoutExt sflRoot = (ShapeConstraintLayoutExt) rootView;

      // This is the only assignment to id, and the break comes after it, so id is definitely
      // assigned when the error path reads it.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as sflRoot.
      return new NovelTypeView2Binding((ShapeConstraintLayoutExt) rootView, sflRoot, tvName);
    }
    // This is reached only when tv_name is absent, so the message always names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
