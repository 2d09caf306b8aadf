/*
 * Binds the common_banner_view layout, whose root is a ShapeLinearLayoutExt, to typed fields for a
 * frame container, a rect indicator, a tag text and a plain text. inflate builds the tree and
 * delegates to bind. bind looks up the children in order and stops at the first missing one with a
 * NullPointerException naming its id. The root is exposed twice, through getRoot and through
 * slRoot.
 */
package com.video.module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altemex.widget.RectIndicatorView;
import com.video.module_widget.R;
import com.video.module_widget.widget.ShapeLinearLayoutExt;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class CommonBannerViewBinding implements ViewBinding {
    private final ShapeLinearLayoutExt rootView;

    public final FrameLayout flRoot;

    public final RectIndicatorView rivIndicator;

    /**
     * Same object as rootView and the value getRoot returns, not a separate child view.
     */
    public final ShapeLinearLayoutExt slRoot;

    public final ShapeTextViewExt stvTag;

    public final TextView tvText;

    private CommonBannerViewBinding(ShapeLinearLayoutExt rootView, FrameLayout flRoot,
            RectIndicatorView rivIndicator, ShapeLinearLayoutExt slRoot, ShapeTextViewExt stvTag,
            TextView tvText) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.rivIndicator = rivIndicator;
        this.slRoot = slRoot;
        this.stvTag = stvTag;
        this.tvText = tvText;
    }

    @Override
    public ShapeLinearLayoutExt getRoot() {
        return rootView;
    }

    public static CommonBannerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is added to it only after
     * inflation with attachToRoot false, so bind always receives the inflated layout root.
     */
    public static CommonBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonBannerViewBinding bind(View rootView) {
        // id holds the last looked-up view id, so a missing child can be named in the error.
        int id;
        missingId: {
            id = R.id.fl_root;
            FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            id = R.id.riv_indicator;
            RectIndicatorView rivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rivIndicator == null) {
                break missingId;
            }

            // No lookup happens here. findChildViewById searches only descendants of rootView, so
            // the root itself is cast instead, and this step has no null check to fail. The cast
            // throws ClassCastException if the root is not a ShapeLinearLayoutExt.
            ShapeLinearLayoutExt slRoot = (ShapeLinearLayoutExt) rootView;

            id = R.id.stv_tag;
            ShapeTextViewExt stvTag = ViewBindings.findChildViewById(rootView, id);
            if (stvTag == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // rootView is cast again here; the earlier slRoot cast has already enforced its type,
            // so this cast cannot fail.
            return new CommonBannerViewBinding((ShapeLinearLayoutExt) rootView, flRoot, rivIndicator,
                    slRoot, stvTag, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
