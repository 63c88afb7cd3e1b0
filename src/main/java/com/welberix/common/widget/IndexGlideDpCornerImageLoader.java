/*
 * Loads an image into a RoundedImageView with Glide, choosing the source by the runtime type of
 * path: a String is loaded directly, an OrderCensusModel supplies getImage(), and anything else is
 * cast to Integer as a resource id.
 */
package com.welberix.common.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.welberix.zhong_lian_wang.bean.OrderCensusModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexGlideDpCornerImageLoader extends MyDpCornerImageLoader {

    @Override
    public void displayImage(Context context, Object path, RoundedImageView imageView) {
        if (path instanceof String){
            Glide.with(context).load((String)path).into(imageView);
        }else if (path instanceof OrderCensusModel){
            OrderCensusModel o= (OrderCensusModel) path;
            Glide.with(context).load(o.getImage()).into(imageView);
        }else{
            Glide.with(context).load((Integer)path).into(imageView);
        }

    }

}
