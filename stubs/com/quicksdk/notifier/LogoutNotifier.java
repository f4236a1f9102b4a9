/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: a callback
 * through which it reports back. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String err, String msg);
}
