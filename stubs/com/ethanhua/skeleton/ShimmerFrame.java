// Stand-in for Skeleton (com.ethanhua.skeleton): the shimmer, a colour veil pulsing over a placeholder layout.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

class ShimmerFrame extends FrameLayout {
    private final ColorDrawable veil;
    private final ValueAnimator animator;

    ShimmerFrame(Context context, int layoutId, int colorId, int duration) {
        super(context);
        View content = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(content);
        veil = new ColorDrawable(ContextCompat.getColor(context, colorId));
        veil.setAlpha(0);
        setForeground(veil);
        // The veil's alpha runs from 0 to 160 over duration, then back down, without end. There is
        // no moving gradient as in the library.
        animator = ValueAnimator.ofInt(0, 160);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            veil.setAlpha((Integer) a.getAnimatedValue());
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
