package com.k3k.sdk.mengxiang;

import com.k3k.device.extend.LxCrashHandler;
import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		// The crash handler is set up after super.onCreate and uses the application context.
		// 注册crashHandler
		LxCrashHandler.getInstance().init(getApplicationContext());
	}
}
