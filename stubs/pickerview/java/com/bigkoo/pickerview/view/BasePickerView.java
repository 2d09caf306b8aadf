// Stand-in for PickerView's BasePickerView (com.bigkoo.pickerview.view), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Inflates the picker's layout (handing it to the custom listener) and shows it at the bottom of
 * the decor view over a dimmed backdrop; a tap on the backdrop dismisses it if outSideCancelable.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final View contentView;
    private final FrameLayout backdrop;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        backdrop = new FrameLayout(options.context);
        backdrop.setBackgroundColor(0x60000000);
        backdrop.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, backdrop, false);
        contentView.setClickable(true);
        backdrop.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    /** The wheel with this id in the layout, styled by the options, or null. */
    protected WheelView wheel(int id) {
        WheelView wheel = contentView.findViewById(id);
        // NumberPicker gained setTextSize and setTextColor only in API 29, so below it this stub
        // leaves the text size and centre colour unset. PickerView's own wheel applies both on any
        // version and colours only the centre item, while setTextColor here colours every item.
        if (wheel != null && Build.VERSION.SDK_INT >= 29) {
            if (options.textSizeContent > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, wheel.getResources().getDisplayMetrics()));
            }
            if (options.textColorCenter != null) wheel.setTextColor(options.textColorCenter);
        }
        return wheel;
    }

    public void show() {
        if (backdrop.getParent() != null) return;
        ViewGroup parent = options.decorView;
        if (parent == null) parent = activityOf(options.context).findViewById(android.R.id.content);
        parent.addView(backdrop, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (backdrop.getParent() != null) ((ViewGroup) backdrop.getParent()).removeView(backdrop);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
