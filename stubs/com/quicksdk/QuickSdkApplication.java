/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: a plain
 * Application. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
