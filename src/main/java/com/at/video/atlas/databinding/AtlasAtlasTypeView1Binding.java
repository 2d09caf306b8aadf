/*
 * Holds typed references to the four required children of atlas_atlas_type_view1 (a
 * DiversityImageView, a LinearLayout, a ShapeFrameLayoutExt and a TextView) plus the
 * ShapeFrameLayoutExt root. inflate builds the layout and hands it to bind, which looks up each
 * child by ID and either returns a fully populated binding or throws, so callers never receive a
 * binding with a null field.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.atlas.R;
import com.altemex.widget.DiversityImageView;
import com.video.module_widget.widget.ShapeFrameLayoutExt;

public final class AtlasAtlasTypeView1Binding implements ViewBinding {
    public final DiversityImageView divIcon;
    public final LinearLayout llMore;
    private final ShapeFrameLayoutExt rootView;
    public final ShapeFrameLayoutExt slShadow;
    public final TextView tvName;

    private AtlasAtlasTypeView1Binding(ShapeFrameLayoutExt rootView, DiversityImageView divIcon, LinearLayout llMore, ShapeFrameLayoutExt slShadow, TextView tvName) {
        this.rootView = rootView;
        this.divIcon = divIcon;
        this.llMore = llMore;
        this.slShadow = slShadow;
        this.tvName = tvName;
    }

    @Override
    public ShapeFrameLayoutExt getRoot() {
        return this.rootView;
    }

    public static AtlasAtlasTypeView1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater so the root receives its layout params, but attachment
     * happens only through addView; parent must be non-null whenever attachToParent is true.
     */
    public static AtlasAtlasTypeView1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.atlas_atlas_type_view1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasAtlasTypeView1Binding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it still holds the ID that was
        // not found; for example, if div_icon and ll_more resolve but sl_shadow does not, the
        // message names sl_shadow.
        int id = R.id.div_icon;
        DiversityImageView divIcon = (DiversityImageView) ViewBindings.findChildViewById(rootView, id);
        if (divIcon != null) {
            id = R.id.ll_more;
            LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMore != null) {
                id = R.id.sl_shadow;
                ShapeFrameLayoutExt slShadow = (ShapeFrameLayoutExt) ViewBindings.findChildViewById(rootView, id);
                if (slShadow != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        return new AtlasAtlasTypeView1Binding((ShapeFrameLayoutExt) rootView, divIcon, llMore, slShadow, tvName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
