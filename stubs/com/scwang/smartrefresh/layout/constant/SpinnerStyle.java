// Stand-in for SmartRefreshLayout 1.1.0-alpha: how a footer follows the spinner.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The footer keeps its height and slides up with the content. */
    Translate,
    /** The footer is stretched to fill the gap the content leaves. */
    Scale
}
