/*
 * Forwards debounced clicks on PDFLookActivity's bound view to its onViewClicked method. The
 * clicked view is passed so the activity can tell the controls apart.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PdfLookClickListener extends DebouncingOnClickListener {
    final PDFLookActivity_ViewBinding binding;
    final PDFLookActivity activity;

    PdfLookClickListener(PDFLookActivity_ViewBinding binding, PDFLookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
