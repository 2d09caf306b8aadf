// Stand-in for XPopup's popup settings (com.lxj.xpopup.core), written from the app's callers.
package com.lxj.xpopup.core;

/** Settings of one popup; 0 width/height means the content's own size. */
public class PopupInfo {
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public boolean isViewMode;
}
