/*
 * A ViewFlipper that cycles through the given views every 3000 ms, bringing each view in with
 * anim_bottom_in and sending the old one out with anim_top_out. setViews replaces the children and
 * starts or stops flipping depending on how many views there are.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.welberix.zhong_lian_wang.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context context;
    /**
     * While this is false, animDuration is never applied and the animations keep their resource
     * durations.
     */
    private boolean animDurationEnabled = false;
    private int flipInterval = 3000;
    private int animDuration = 1000;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        setFlipInterval(flipInterval);
        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_bottom_in);
        if (animDurationEnabled) animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_top_out);
        if (animDurationEnabled) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setViews(List<View> views) {
        // A null or empty list leaves the current children and flipping state untouched.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {

            // A view can have only one parent, so it is detached before addView. This removes
            // every child of that old parent, not just this view.
            ViewGroup parent = (ViewGroup)views.get(i).getParent();
            if(parent != null ){
                parent.removeAllViews();
            }

            addView(views.get(i));
        }
        // A single view is not flipped, since there is nothing to cycle to.
        if (views.size() == 1) {
            stopFlipping();
        } else {
            startFlipping();
        }
    }

}
