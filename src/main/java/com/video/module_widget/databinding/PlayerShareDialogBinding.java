/*
 * Binds the player_share_dialog tree to typed fields: a ShapeConstraintLayoutExt root, a
 * ConstraintLayout container, an image, three TextViews and a plain View. inflate builds the tree
 * from that layout and hands the root to bind. bind resolves six children one by one and either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find. The fields are final, so a binding always points to the views of the one tree it
 * was built from.
 */
package com.video.module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.module_widget.R;
import com.video.module_widget.widget.ShapeConstraintLayoutExt;

public final class PlayerShareDialogBinding implements ViewBinding {
    private final ShapeConstraintLayoutExt rootView;

    public final ConstraintLayout clCopyShareAddress;

    public final ImageView ivShareAddress;

    public final TextView tvCanceShare;

    public final TextView tvShareAddress;

    public final TextView tvShareTitle;

    /**
     * Typed only as View, so any view class carrying this id in the layout satisfies the lookup.
     */
    public final View vLine;

    private PlayerShareDialogBinding(ShapeConstraintLayoutExt rootView, ConstraintLayout clCopyShareAddress,
            ImageView ivShareAddress, TextView tvCanceShare, TextView tvShareAddress, TextView tvShareTitle,
            View vLine) {
        this.rootView = rootView;
        this.clCopyShareAddress = clCopyShareAddress;
        this.ivShareAddress = ivShareAddress;
        this.tvCanceShare = tvCanceShare;
        this.tvShareAddress = tvShareAddress;
        this.tvShareTitle = tvShareTitle;
        this.vLine = vLine;
    }

    @Override
    public ShapeConstraintLayoutExt getRoot() {
        return rootView;
    }

    public static PlayerShareDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation. The root is attached through addView only
     * when attachToParent is true, and that case needs a non-null parent.
     */
    public static PlayerShareDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerShareDialogBinding bind(View rootView) {
        // id holds the last looked-up view id, so a missing child can be named in the error.
        int id;
        // The six lookups run in declaration order. For example, if cl_copy_share_address and
        // iv_share_address are found but tv_cance_share is not, the break leaves id at
        // R.id.tv_cance_share and the remaining three are never searched.
        missingId: {
            id = R.id.cl_copy_share_address;
            ConstraintLayout clCopyShareAddress = ViewBindings.findChildViewById(rootView, id);
            if (clCopyShareAddress == null) {
                break missingId;
            }

            id = R.id.iv_share_address;
            ImageView ivShareAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivShareAddress == null) {
                break missingId;
            }

            id = R.id.tv_cance_share;
            TextView tvCanceShare = ViewBindings.findChildViewById(rootView, id);
            if (tvCanceShare == null) {
                break missingId;
            }

            id = R.id.tv_share_address;
            TextView tvShareAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShareAddress == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayoutExt for this cast to succeed, else
            // ClassCastException.
            return new PlayerShareDialogBinding((ShapeConstraintLayoutExt) rootView, clCopyShareAddress,
                    ivShareAddress, tvCanceShare, tvShareAddress, tvShareTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
