/*
 * Binds atlas_item_pic_detail, a ConstraintLayout root with one required ImageView, through the
 * same inflate-then-bind path as the other bindings.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.atlas.R;

public final class AtlasItemPicDetailBinding implements ViewBinding {
    public final ImageView ivItem;
    private final ConstraintLayout rootView;

    private AtlasItemPicDetailBinding(ConstraintLayout rootView, ImageView ivItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AtlasItemPicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params but never lets the inflater attach; addView does
     * so only when attachToParent is true, and parent must then be non-null.
     */
    public static AtlasItemPicDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.atlas_item_pic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasItemPicDetailBinding bind(View rootView) {
        int id = R.id.iv_item;
        // If no descendant carries iv_item, the method throws with that ID's resource name rather
        // than returning a binding whose ivItem is null.
        ImageView ivItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivItem != null) {
            return new AtlasItemPicDetailBinding((ConstraintLayout) rootView, ivItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
