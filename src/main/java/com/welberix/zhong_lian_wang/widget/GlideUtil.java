/*
 * Loads an image URL into an ImageView with Glide, center-cropped, showing one drawable while
 * loading and the same drawable on failure.
 */
package com.welberix.zhong_lian_wang.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welberix.zhong_lian_wang.R;

public class GlideUtil {

    public static void load(Context mContext, ImageView imageView, String url,int placeholder){
        // A placeholder of 0 means none was given, so the app logo serves as both the placeholder
        // and the error image.
        if (placeholder==0){
            placeholder= R.mipmap.app_logo;
        }

        //用Glide加载图片
        RequestOptions options = new RequestOptions().placeholder(placeholder).centerCrop().error(placeholder);
        Glide.with(mContext) //传入Context
                .load(url) //加载路径
                .apply(options)
                .into(imageView);//设置图片填充ImageView
    }

}
