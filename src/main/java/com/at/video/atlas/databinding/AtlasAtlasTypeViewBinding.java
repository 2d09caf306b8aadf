/*
 * Binds atlas_atlas_type_view, a FrameLayout root holding a required DiversityImageView and
 * TextView. The inflate overloads produce the view and delegate to bind, which resolves both
 * children in order and returns a binding only when both exist.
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

public final class AtlasAtlasTypeViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final DiversityImageView divIcon;
    public final TextView tvName;

    private AtlasAtlasTypeViewBinding(FrameLayout rootView, DiversityImageView divIcon, TextView tvName) {
        this.rootView = rootView;
        this.divIcon = divIcon;
        this.tvName = tvName;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AtlasAtlasTypeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtlasAtlasTypeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned View is the inflated layout root
        // rather than the parent; attachment, when requested, is done by addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.atlas_atlas_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasAtlasTypeViewBinding bind(View rootView) {
        // Lookups run div_icon then tv_name; id is left at whichever one failed, so the exception
        // message reports that view's resource name.
        int id = R.id.div_icon;
        DiversityImageView divIcon = (DiversityImageView) ViewBindings.findChildViewById(rootView, id);
        if (divIcon != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                return new AtlasAtlasTypeViewBinding((FrameLayout) rootView, divIcon, tvName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
