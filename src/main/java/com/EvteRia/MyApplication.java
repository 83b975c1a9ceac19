package com.EvteRia;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * Extends Android Application to keep the application context in a static field.
 */
public class MyApplication extends Application {

	public static Context context;
	public static Context appContext;
	public static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		appContext = context;
		instance = this;
		ActivityManager mgr = ((ActivityManager)getSystemService(ACTIVITY_SERVICE));
		mgr.getLargeMemoryClass();
	}
}
