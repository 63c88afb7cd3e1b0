// Stand-in for XPopup 1.x: where an attached popup opens relative to its anchor view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
