/*
 * Binds the novel_type_view1 layout: a ShapeFrameLayoutExt root with four required children, found
 * by id: the icon, the llMore container, the slShadow layer and the name text. inflate creates the
 * hierarchy and defers to bind. bind checks the children in a fixed order (div_icon, ll_more,
 * sl_shadow, tv_name) and fails on the first one that is absent. Callers reach the views only
 * through the public final fields, which are set once in the private constructor.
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
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeFrameLayoutExt;

public final class NovelTypeView1Binding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayoutExt rootView;

  @NonNull
  public final DiversityImageView divIcon;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ShapeFrameLayoutExt slShadow;

  @NonNull
  public final TextView tvName;

  private NovelTypeView1Binding(@NonNull ShapeFrameLayoutExt rootView,
      @NonNull DiversityImageView divIcon, @NonNull LinearLayout llMore,
      @NonNull ShapeFrameLayoutExt slShadow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divIcon = divIcon;
    this.llMore = llMore;
    this.slShadow = slShadow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeFrameLayoutExt getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelTypeView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelTypeView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind runs the same way whether or not it is added to
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.novel_type_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelTypeView1Binding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so the exception after the labeled block
    // names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.div_icon;
      DiversityImageView divIcon = ViewBindings.findChildViewById(rootView, id);
      if (divIcon == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.sl_shadow;
      // slShadow has the same type as the root but is found by its own id, so it is a separate
      // view, unlike the root-aliased fields in the tag and type2 bindings.
      ShapeFrameLayoutExt slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws a ClassCastException if
      // the layout's top element has another type.
      return new NovelTypeView1Binding((ShapeFrameLayoutExt) rootView, divIcon, llMore, slShadow,
          tvName);
    }
    // The number is converted to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
