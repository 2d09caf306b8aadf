/*
 * Binds the common_tip_dialog tree, a ShapeLinearLayout root with confirm, sub-tip and title
 * TextViews, to public final fields. inflate always inflates unattached, then optionally adds the
 * root to parent before calling bind. bind resolves the children in the order tv_confirm,
 * tv_tips_sub, tv_title and throws a NullPointerException naming the first id not found.
 */
package com.video.module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altemex.widget.shape.layout.ShapeLinearLayout;
import com.video.module_widget.R;

public final class CommonTipDialogBinding implements ViewBinding {
    private final ShapeLinearLayout rootView;

    public final TextView tvConfirm;

    public final TextView tvTipsSub;

    public final TextView tvTitle;

    private CommonTipDialogBinding(ShapeLinearLayout rootView, TextView tvConfirm, TextView tvTipsSub,
            TextView tvTitle) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvTipsSub = tvTipsSub;
        this.tvTitle = tvTitle;
    }

    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    public static CommonTipDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. If parent is non-null and attachToParent
     * is false, the root only receives layout params generated by parent and is not added to it.
     */
    public static CommonTipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonTipDialogBinding bind(View rootView) {
        // id holds the last looked-up view id, so a missing child can be named in the error.
        int id;
        // Example: if tv_confirm and tv_tips_sub are found but tv_title is absent, id is
        // R.id.tv_title at the break, and its resource name goes into the message.
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tips_sub;
            TextView tvTipsSub = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsSub == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ShapeLinearLayout, else ClassCastException.
            return new CommonTipDialogBinding((ShapeLinearLayout) rootView, tvConfirm, tvTipsSub, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
