// Stand-in for BigImageViewPager (cc.shinichi.library): told when a previewed image is long-pressed.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageLongClickListener {

    /**
     * @return true when the long press was handled
     */
    boolean onLongClick(View view, int position);
}
