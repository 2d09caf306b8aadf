/*
 * Binds atlas_item_pay_view, a FrameLayout root whose five required children are a
 * DiversityImageView, a ShapeMaterialButtonExt, a ShapeMaterialButton and two TextViews. bind
 * resolves them in a fixed order and constructs the binding only after every lookup succeeds; any
 * miss throws instead of returning partial state.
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
import com.video.module_widget.widget.ShapeMaterialButtonExt;

public final class AtlasItemPayViewBinding implements ViewBinding {
    public final DiversityImageView divImg;
    public final ShapeMaterialButtonExt sbPayMoney;
    private final FrameLayout rootView;
    public final ShapeMaterialButton smbBrowser;
    public final TextView tvCategory;
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null and cast it to its declared type.
     */
    private AtlasItemPayViewBinding(FrameLayout rootView, DiversityImageView divImg, ShapeMaterialButtonExt sbPayMoney, ShapeMaterialButton smbBrowser, TextView tvCategory, TextView tvTitle) {
        this.rootView = rootView;
        this.divImg = divImg;
        this.sbPayMoney = sbPayMoney;
        this.smbBrowser = smbBrowser;
        this.tvCategory = tvCategory;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AtlasItemPayViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtlasItemPayViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take the parent's layout params while the
        // returned View stays the layout root; addView then attaches it only on request, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.atlas_item_pay_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtlasItemPayViewBinding bind(View rootView) {
        int id = R.id.div_img;
        DiversityImageView divImg = (DiversityImageView) ViewBindings.findChildViewById(rootView, id);
        if (divImg != null) {
            id = R.id.sb_pay_money;
            // If a view with sb_pay_money exists but is not a ShapeMaterialButtonExt, this cast
            // throws ClassCastException before the null check is reached.
            ShapeMaterialButtonExt sbPayMoney = (ShapeMaterialButtonExt) ViewBindings.findChildViewById(rootView, id);
            if (sbPayMoney != null) {
                id = R.id.smb_browser;
                ShapeMaterialButton smbBrowser = (ShapeMaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (smbBrowser != null) {
                    id = R.id.tv_category;
                    TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCategory != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            return new AtlasItemPayViewBinding((FrameLayout) rootView, divImg, sbPayMoney, smbBrowser, tvCategory, tvTitle);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, e.g. tv_category when div_img, sb_pay_money and smb_browser
        // were found, so the message points to the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
