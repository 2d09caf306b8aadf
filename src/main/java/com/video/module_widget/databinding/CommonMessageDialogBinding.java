/*
 * Binds the common_message_dialog tree, a LinearLayout root with a button TextView and a content
 * TextView, to typed fields. inflate creates the views from that layout and passes the root to
 * bind. bind looks up tv_button before tv_content and throws a NullPointerException naming the
 * first one missing.
 */
package com.video.module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.module_widget.R;

public final class CommonMessageDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvButton;

    public final TextView tvContent;

    private CommonMessageDialogBinding(LinearLayout rootView, TextView tvButton, TextView tvContent) {
        this.rootView = rootView;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonMessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since the inflated root is added to it
     * directly.
     */
    public static CommonMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonMessageDialogBinding bind(View rootView) {
        // id holds the last looked-up view id, so a missing child can be named in the error.
        int id;
        // If both children were missing, only tv_button would be reported, because the block exits
        // at the first null.
        missingId: {
            id = R.id.tv_button;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new CommonMessageDialogBinding((LinearLayout) rootView, tvButton, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
