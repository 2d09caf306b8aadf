/*
 * Wraps the inflated atlas_activity_atlas layout and exposes only its root ConstraintLayout, with
 * no child view references; inflate creates the view and passes it to bind, while bind alone wraps
 * a view that already exists.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.at.video.atlas.R;

public final class AtlasActivityAtlasBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private AtlasActivityAtlasBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AtlasActivityAtlasBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtlasActivityAtlasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies layout params here, and
        // attachment happens through addView below.
        View root = inflater.inflate(R.layout.atlas_activity_atlas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasActivityAtlasBinding bind(View rootView) {
        // A null view throws NullPointerException naming "rootView"; a non-null view that is not a
        // ConstraintLayout fails the cast instead.
        if (rootView != null) {
            return new AtlasActivityAtlasBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
