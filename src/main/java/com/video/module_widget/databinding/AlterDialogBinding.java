/*
 * Binds the alter_dialog layout to typed fields. inflate builds the view tree from that layout and
 * hands the root to bind. bind finds the four TextView children by id and wraps them together with
 * the ShapeLinearLayout root. Callers get either a complete binding whose final fields all point
 * into one tree, or a NullPointerException naming the first required id that could not be found.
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

public final class AlterDialogBinding implements ViewBinding {
    private final ShapeLinearLayout rootView;

    public final TextView tvLeft;

    public final TextView tvRight;

    public final TextView tvTipsSub;

    public final TextView tvTitle;

    private AlterDialogBinding(ShapeLinearLayout rootView, TextView tvLeft, TextView tvRight, TextView tvTipsSub,
            TextView tvTitle) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTipsSub = tvTipsSub;
        this.tvTitle = tvTitle;
    }

    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static AlterDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root itself; it is added below only on request. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.alter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlterDialogBinding bind(View rootView) {
        // id holds the last looked-up view id, so a missing child can be named in the error.
        int id;
        // Lookups run in a fixed order and the first null breaks out. For example, if tv_left is
        // found but tv_right is not, id still equals R.id.tv_right when the error message is
        // built, and tv_tips_sub and tv_title are never searched.
        missingId: {
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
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

            // The cast requires the bound root to be a ShapeLinearLayout; any other root type
            // throws ClassCastException here.
            return new AlterDialogBinding((ShapeLinearLayout) rootView, tvLeft, tvRight, tvTipsSub,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
