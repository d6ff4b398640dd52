/*
 * Loads splash-screen banner images through ImageLoader2 with the application context;
 * createImageView is not overridden, so the banner's default image view is used.
 */
package com.jalvotec.carbehalf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import unnamed.ImageLoader2;

public class BannerSplashImageLoader extends ImageLoader {
  /**
   * 启动页轮播图片加载器
   */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader2.load(context.getApplicationContext(), path, imageView);
    }

}
