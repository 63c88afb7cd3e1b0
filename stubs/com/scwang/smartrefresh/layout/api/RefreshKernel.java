// Stand-in for SmartRefreshLayout 1.1.0-alpha: the handle a footer gets to drive its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /**
     * Animates the layout's spinner (the content's offset; negative while the footer shows) to endSpinner.
     */
    RefreshKernel animSpinner(int endSpinner);
}
