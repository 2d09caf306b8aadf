/*
 * Binds the common_empty_layout tree, a FrameLayout root holding one TextView label, to typed
 * fields. inflate builds the tree and bind resolves the label, throwing a NullPointerException
 * with the resource name when it is absent.
 */
package com.video.module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.module_widget.R;

public final class CommonEmptyLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvLabel;

    private CommonEmptyLayoutBinding(FrameLayout rootView, TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CommonEmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonEmptyLayoutBinding bind(View rootView) {
        // With only one required child, no labeled block is needed; the id is checked directly and
        // named in the error if findChildViewById returns null.
        int id = R.id.tv_label;
        TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a FrameLayout, else ClassCastException.
        return new CommonEmptyLayoutBinding((FrameLayout) rootView, tvLabel);
    }
}
