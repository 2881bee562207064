package com.quavefen.keyboardforsamsung.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.e.a.a.a.c.c_2;
import c.e.a.b.d_2;
import c.e.a.b.e_2;
import c.e.a.b.m.g_2;

import com.quavefen.keyboardforsamsung.keyboardUI.StartBootActivity;

public class MyReceiver extends BroadcastReceiver
{
    public Context context;
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a
        // receiver's context, which is not an activity.
        context.startActivity(new Intent(context, StartBootActivity.class).addFlags(268435456).putExtra("boot", true));
        d_2 imageLoader = d_2.c();
        e_2.b_2 loaderConfig = new e_2.b_2(this.context);
        loaderConfig.d(3);
        loaderConfig.g = true;
        loaderConfig.b(new c_2());
        loaderConfig.c(g_2.LIFO);
        imageLoader.d(loaderConfig.a());
    }

}
