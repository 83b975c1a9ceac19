package com.EvteRia;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * Extends Android Application to keep the application context in a static field.
 */
public class MyApplication extends Application {

	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ActivityManager mgr = ((ActivityManager)getSystemService(ACTIVITY_SERVICE));
		mgr.getLargeMemoryClass();
	}
}
