/* Stand-in for QuickGame's WeChat entry activity, which no registry serves: there is no WeChat
 * here, so it finishes at once. */
package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class QGWXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
