// Stand-in for Skeleton (com.ethanhua.skeleton): a placeholder screen that covers a view while its data loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
