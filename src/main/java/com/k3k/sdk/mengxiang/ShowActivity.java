package com.k3k.sdk.mengxiang;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.lua.AppActivity;

/**
 * Shows the QuickSDK splash on a white background, and when the splash stops it starts
 * AppActivity.
 */
public class ShowActivity extends QuickSdkSplashActivity {

	@Override
	public void onSplashStop() {
		Intent mainIntent = new Intent();
		mainIntent.setClass(this, AppActivity.class);
		startActivity(mainIntent);
	}
	
	@Override
	public int getBackgroundColor(){
		return Color.WHITE;
	}

}
