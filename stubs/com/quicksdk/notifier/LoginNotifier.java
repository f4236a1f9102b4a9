/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: a callback
 * through which it reports back. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onCancel();
	void onFailed(String err, String msg);
}
