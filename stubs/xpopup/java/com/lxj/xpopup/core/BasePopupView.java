// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A full-size frame holding the popup's content (getImplLayoutId, inflated once, then onCreate).
 * show() puts it over the activity, in its view tree or in a dialog; a tap outside the content
 * dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View content;
    /** The content's size from its layout. */
    private ViewGroup.LayoutParams contentSize;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the frame, with its size already set. */
    protected abstract void placeContent(FrameLayout.LayoutParams params);

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            contentSize = content.getLayoutParams();
            addView(content);
            setOnClickListener(v -> dismiss());
            onCreate();
        }
        int height = popupInfo.height > 0 ? popupInfo.height : getPopupHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                popupInfo.width > 0 ? popupInfo.width : contentSize.width,
                height > 0 ? height : contentSize.height);
        placeContent(params);
        content.setLayoutParams(params);
        // The shadow and content appear and disappear at once here, whereas XPopup animates the
        // shadow and the content when a popup is shown and dismissed.
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        Activity activity = activityOf(getContext());
        if (popupInfo.isViewMode) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
            dialog.setOnDismissListener(d -> detach());
            dialog.show();
        }
        return this;
    }

    /** Keeps the content within getMaxHeight(), when that is set. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (content != null && max > 0 && content.getMeasuredHeight() > max) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        detach();
    }

    private void detach() {
        dialog = null;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
