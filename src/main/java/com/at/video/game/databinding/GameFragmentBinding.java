/*
 * Binds the views of the game_fragment layout: inflate builds the view tree, then bind looks up
 * the state view, list and refresh layout by id and keeps them with the root in final fields. bind
 * throws NullPointerException naming the first id it cannot find, so a layout lacking one of these
 * views fails at once instead of giving a partial binding.
 */
package com.at.video.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.game.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GameFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView msvView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    private GameFragmentBinding(@NonNull LinearLayout rootView, @NonNull MultiStateView msvView,
                                @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.msvView = msvView;
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params without adding the
        // view; the add is done below only when asked.
        View root = inflater.inflate(R.layout.game_fragment, parent, false);
        // With attachToParent true, parent must be non-null or addView throws; the one-argument
        // inflate passes false, so null is fine there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the missing id, e.g. when rv_list is
        // absent the message is built from R.id.rv_list.
        missingId:
        {
            id = R.id.msv_view;
            MultiStateView msvView = ViewBindings.findChildViewById(rootView, id);
            if (msvView == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new GameFragmentBinding((LinearLayout) rootView, msvView, rvList, srlRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
