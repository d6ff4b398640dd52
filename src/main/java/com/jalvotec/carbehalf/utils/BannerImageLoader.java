/*
 * Supplies images to the banner carousel: each page is a rounded image view, and images are loaded
 * through ImageLoader2 with the application context.
 */
package com.jalvotec.carbehalf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.rallavel.library.widget.RoundImageView;
import com.youth.banner.loader.ImageLoader;

import unnamed.ImageLoader2;

public class BannerImageLoader extends ImageLoader {
  /**
   * 轮播图片加载器
   */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader2.load(context.getApplicationContext(), path, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // The banner calls this once per page, and displayImage then fills the returned view.
        RoundImageView imageView = new RoundImageView(context);
        imageView.setType(1);
        imageView.setBorderRadius(10);
        return imageView;
    }

}
