/*
 * Binds atlas_atlas_type_view2, whose root ShapeConstraintLayoutExt doubles as the sflRoot field
 * and whose single required child is a TextView; bind fails with an exception if that child is
 * absent.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.atlas.R;
import com.video.module_widget.widget.ShapeConstraintLayoutExt;

public final class AtlasAtlasTypeView2Binding implements ViewBinding {
    private final ShapeConstraintLayoutExt rootView;
    public final ShapeConstraintLayoutExt sflRoot;
    public final TextView tvName;

    private AtlasAtlasTypeView2Binding(ShapeConstraintLayoutExt rootView, ShapeConstraintLayoutExt sflRoot, TextView tvName) {
        this.rootView = rootView;
        this.sflRoot = sflRoot;
        this.tvName = tvName;
    }

    @Override
    public ShapeConstraintLayoutExt getRoot() {
        return this.rootView;
    }

    public static AtlasAtlasTypeView2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtlasAtlasTypeView2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.atlas_atlas_type_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasAtlasTypeView2Binding bind(View rootView) {
        // The root itself is the sfl_root view, so sflRoot and getRoot() return the same object; a
        // root of another type fails this cast before any lookup runs.
        ShapeConstraintLayoutExt sflRoot = (ShapeConstraintLayoutExt) rootView;
        int id = R.id.tv_name;
        // ViewBindings searches the root's descendants only; a null result means the layout lacks
        // tv_name and control falls through to the throw carrying that ID's resource name.
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            return new AtlasAtlasTypeView2Binding((ShapeConstraintLayoutExt) rootView, sflRoot, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
