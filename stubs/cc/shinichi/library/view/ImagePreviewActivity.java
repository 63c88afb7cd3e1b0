// Stand-in for BigImageViewPager (cc.shinichi.library): the full-screen pager that shows ImagePreview's images.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {

    private ImagePreview preview;
    private List<ImageInfo> images;
    private ViewPager viewPager;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = ImagePreview.getInstance();
        images = preview.getImageInfoList();
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(Math.max(0, Math.min(preview.getIndex(), images.size() - 1)));
        viewPager.setAlpha(0f);
        viewPager.animate().alpha(1f).setDuration(preview.getZoomTransitionDuration());
        setContentView(viewPager);
    }

    /**
     * With drag close on, a mostly downward drag of a quarter of the screen height closes the preview.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (preview.isEnableDragClose() && viewPager != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dy = ev.getRawY() - downY;
                    float dx = Math.abs(ev.getRawX() - downX);
                    if (dy > viewPager.getHeight() / 4f && dy > dx * 2) {
                        finish();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(ImagePreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageInfo info = images.get(position);
            Glide.with(ImagePreviewActivity.this)
                    .load(info.getOriginUrl())
                    .thumbnail(Glide.with(ImagePreviewActivity.this).load(info.getThumbnailUrl()))
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preview.isEnableClickClose()) {
                        finish();
                    }
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OnBigImageLongClickListener listener = preview.getBigImageLongClickListener();
                    return listener != null && listener.onLongClick(v, position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
