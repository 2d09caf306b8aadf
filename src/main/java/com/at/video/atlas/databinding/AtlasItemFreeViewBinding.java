/*
 * Binds atlas_item_free_view, a FrameLayout root with six required children: a DiversityImageView,
 * a FrameLayout, a ShapeMaterialButton, a ShapeTextViewExt and two TextViews. inflate creates the
 * view tree and defers to bind, which checks the children one at a time in a fixed order and stops
 * at the first missing one. A binding therefore exists only when all six are present, and since
 * its fields are final and set once in the private constructor, none of them is ever null.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.atlas.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeMaterialButton;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class AtlasItemFreeViewBinding implements ViewBinding {
    public final DiversityImageView divImg;
    public final FrameLayout flImg;
    private final FrameLayout rootView;
    public final ShapeMaterialButton smbBrowser;
    public final ShapeTextViewExt stvTag;
    public final TextView tvCategory;
    public final TextView tvTitle;

    private AtlasItemFreeViewBinding(FrameLayout rootView, DiversityImageView divImg, FrameLayout flImg, ShapeMaterialButton smbBrowser, ShapeTextViewExt stvTag, TextView tvCategory, TextView tvTitle) {
        this.rootView = rootView;
        this.divImg = divImg;
        this.flImg = flImg;
        this.smbBrowser = smbBrowser;
        this.stvTag = stvTag;
        this.tvCategory = tvCategory;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Form for callers without a container: no layout params come from a parent and nothing is
     * attached.
     */
    public static AtlasItemFreeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtlasItemFreeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.atlas_item_free_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasItemFreeViewBinding bind(View rootView) {
        // Lookup order is div_img, fl_img, smb_browser, stv_tag, tv_category, tv_title; for
        // example, with the first three found and stv_tag absent, id still equals R.id.stv_tag
        // when control reaches the throw.
        int id = R.id.div_img;
        DiversityImageView divImg = (DiversityImageView) ViewBindings.findChildViewById(rootView, id);
        if (divImg != null) {
            id = R.id.fl_img;
            FrameLayout flImg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flImg != null) {
                id = R.id.smb_browser;
                ShapeMaterialButton smbBrowser = (ShapeMaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (smbBrowser != null) {
                    id = R.id.stv_tag;
                    ShapeTextViewExt stvTag = (ShapeTextViewExt) ViewBindings.findChildViewById(rootView, id);
                    if (stvTag != null) {
                        id = R.id.tv_category;
                        TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCategory != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new AtlasItemFreeViewBinding((FrameLayout) rootView, divImg, flImg, smbBrowser, stvTag, tvCategory, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package-qualified resource name, so the
        // failure names the view instead of printing a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
