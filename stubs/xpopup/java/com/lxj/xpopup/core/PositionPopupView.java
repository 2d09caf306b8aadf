// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup.core), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A popup whose content sits at offsetX/offsetY from the top left of the screen. */
public abstract class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = popupInfo.offsetX;
        params.topMargin = popupInfo.offsetY;
    }
}
