package com.welberix.zhong_lian_wang.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e.h;
import com.welberix.zhong_lian_wang.R;

public class GlideUtil {

    /**
     * Loads the url into imageView. A placeholder of 0 falls back to the app logo, which is then
     * used for both options passed.
     */
    public static void load(Context mContext, ImageView imageView, String url,int placeholder){
        if (placeholder==0){
            placeholder= R.mipmap.app_logo;
        }

        //用Glide加载图片
        h options = new h().a(placeholder).k().c(placeholder);
        d_2.c(mContext) //传入Context
                .b(url) //加载路径
                .a(options)
                .a(imageView);//设置图片填充ImageView
    }

}
