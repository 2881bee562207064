/*
 * On any broadcast it receives, launches StartBootActivity with a "boot" extra of true, then
 * builds a configuration for the Universal Image Loader singleton and initializes the singleton
 * with it.
 */
package com.quavefen.keyboardforsamsung.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.quavefen.keyboardforsamsung.keyboardUI.StartBootActivity;

public class MyReceiver extends BroadcastReceiver
{
    public Context context;
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        // A receiver's context is not an activity, so starting an activity from it needs a new task.
        context.startActivity(new Intent(context, StartBootActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("boot", true));
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder loaderConfig = new ImageLoaderConfiguration.Builder(this.context);
        // Priority 3 is below Thread.NORM_PRIORITY of 5. With LIFO order, the most recently queued
        // image loads first. Only one decoded size per image is kept in memory, and disk cache
        // files get MD5-based names.
        loaderConfig.threadPriority(3);
        loaderConfig.denyCacheImageMultipleSizesInMemory();
        loaderConfig.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        loaderConfig.tasksProcessingOrder(QueueProcessingType.LIFO);
        imageLoader.init(loaderConfig.build());
    }

}
