// Stand-in for Skeleton (com.ethanhua.skeleton): puts a placeholder layout in a view's place in its parent until hide().
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final int layoutId;
    private final int colorId;
    private final int duration;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layoutId = builder.layoutId;
        colorId = builder.colorId;
        duration = builder.duration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (skeleton != null || parent == null) {
            return;
        }
        // The placeholder always pulses. The library's builder options for a static skeleton or a
        // shimmer angle are absent here.
        skeleton = new ShimmerFrame(view.getContext(), layoutId, colorId, duration);
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        parent.addView(skeleton, index, params);
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(view, index, skeleton.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutId;
        private int colorId = android.R.color.darker_gray;
        private int duration = 1000;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder color(int colorId) {
            this.colorId = colorId;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
