/*
 * In onCreate, registers an SDK responder and a network monitor so that Responder.request can
 * reach them by name. Every later lifecycle callback and activity result is forwarded to both, in
 * array order, after the framework's own handling. It also holds a flag for finished SDK init,
 * which only setSdkInitFinished can turn on.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.k3k.device.extend.NetworkMonitor;
import com.k3k.lib.responder.Responder;
import com.k3k.sdk.mengxiang.SDKMengxiang;

/**
 * The game's activity: it registers the responders the game talks to and passes its lifecycle
 * on to them.
 */
public class AppActivity extends Activity {

	/**
	 * This is set in onCreate, and every other callback loops over it, so they all depend on
	 * onCreate having run first.
	 */
	private Responder[] mResponders;

	/**
	 * Each activity instance starts with false, and nothing in this class sets it back to false
	 * once it is true.
	 */
	private boolean mSdkInitFinished = false;

	public boolean isSdkInitFinished() {
		return mSdkInitFinished;
	}

	public void setSdkInitFinished() {
		mSdkInitFinished = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// register gives each responder this activity and replaces any earlier responder of the
		// same name, so a recreated activity takes over name lookups.
		mResponders = new Responder[] { Responder.register(new SDKMengxiang(), this),
				Responder.register(new NetworkMonitor(), this) };
		for (Responder responder : mResponders) {
			responder.onCreate();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (Responder responder : mResponders) {
			responder.onStart();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (Responder responder : mResponders) {
			responder.onRestart();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (Responder responder : mResponders) {
			responder.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (Responder responder : mResponders) {
			responder.onResume();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (Responder responder : mResponders) {
			responder.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (Responder responder : mResponders) {
			responder.onDestroy();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		for (Responder responder : mResponders) {
			responder.onNewIntent(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (Responder responder : mResponders) {
			responder.onActivityResult(requestCode, resultCode, data);
		}
	}
}
