// Stand-in for XPopup 1.x: the settings a popup is built with, and the window view it is shown in.
package com.lxj.xpopup.core;

import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** The window's decor view the popup is added to when it shows. */
    public ViewGroup decorView;
    /** The view an attached popup opens next to. */
    public View atView;
    public PopupPosition popupPosition;
}
