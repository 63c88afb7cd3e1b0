/*
 * Supplies splash-screen pages to a ViewPager, one image resource per page, using
 * RecyclingPagerAdapter's view reuse. In looping mode the count becomes Integer.MAX_VALUE and each
 * pager position is folded back into the image list by modulo, so swiping never reaches an end.
 */
package com.welberix.zhong_lian_wang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welberix.zhong_lian_wang.R;

import java.util.List;

public class SplashPagerAdapter extends RecyclingPagerAdapter {
    private Context context;

    private List<Integer> imageIds;
    /**
     * Taken from the list size once in the constructor, while getCount rereads the list, so the
     * list must not change size while looping.
     */
    private int realCount;
    private boolean looping;
    private int iconId = R.id.iv_tab_icon;

    public SplashPagerAdapter(Context context, List<Integer> imageIds) {
        this.context = context;

        this.imageIds = imageIds;
        this.realCount = sizeOf(imageIds);
        this.looping = false;
    }


    @Override
    public int getCount() {
        return looping ? Integer.MAX_VALUE : sizeOf(imageIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A new page inflates item_splash and caches its ImageView in a ViewHolder set as the
        // view's tag, and a recycled page reads that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_splash, container, false);
            holder = new ViewHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(imageIds.get(getRealPosition(position)));
        return convertView;
    }

    private int sizeOf(List<Integer> data) {
        return data == null ? 0 : data.size();
    }

    private int getRealPosition(int position) {
        // For example, with 3 images and looping on, position 7 maps to 7 % 3 = 1. Looping with an
        // empty list would divide by zero.
        return looping ? position % realCount : position;
    }

    public boolean isLooping() {
        return looping;
    }

    public SplashPagerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    private class ViewHolder {
        ImageView icon;
    }

}
