// Stand-in for XPopup (com.lxj.xpopup.XPopup), written from the app's callers.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {

    private XPopup() {
    }

    /** Collects how a popup is shown; asCustom hands the settings to the popup. */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder popupWidth(int width) {
            info.width = width;
            return this;
        }

        public Builder popupHeight(int height) {
            info.height = height;
            return this;
        }

        /** Drag to dismiss: recorded only, as this stand-in's popups are not dragged (the app turns it off). */
        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        /** true: the popup goes into the activity's view tree; false: into a dialog window. */
        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder offsetX(int x) {
            info.offsetX = x;
            return this;
        }

        public Builder offsetY(int y) {
            info.offsetY = y;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }
    }
}
