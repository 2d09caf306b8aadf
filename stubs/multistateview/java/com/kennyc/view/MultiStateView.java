// Stand-in for MultiStateView (com.kennyc.view.MultiStateView), written from the app's callers.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.EnumMap;

/**
 * A frame that shows one of four child views: the content (the child given in the layout) or the
 * loading, error or empty view, set by the msv_* layout attributes or by setViewForState.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState { CONTENT, ERROR, EMPTY, LOADING }

    private final EnumMap<ViewState, View> views = new EnumMap<>(ViewState.class);
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0);
        int loading = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        int error = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        int empty = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        viewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)];
        a.recycle();
        if (loading != 0) setViewForState(loading, ViewState.LOADING);
        if (error != 0) setViewForState(error, ViewState.ERROR);
        if (empty != 0) setViewForState(empty, ViewState.EMPTY);
    }

    /** A child that is not one of the state views is the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!views.containsValue(child)) views.put(ViewState.CONTENT, child);
        super.addView(child, index, params);
        child.setVisibility(stateOf(child) == viewState ? VISIBLE : GONE);
    }

    @Nullable
    public View getView(ViewState state) {
        return views.get(state);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        for (ViewState s : views.keySet()) views.get(s).setVisibility(s == state ? VISIBLE : GONE);
    }

    /** Inflates the layout as the view of the given state, replacing any earlier one. */
    public void setViewForState(@LayoutRes int layoutRes, ViewState state) {
        View old = views.get(state);
        if (old != null) removeView(old);
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        views.put(state, view);
        addView(view);
    }

    private ViewState stateOf(View child) {
        for (ViewState s : views.keySet()) if (views.get(s) == child) return s;
        return null;
    }
}
