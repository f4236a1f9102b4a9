/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: a callback
 * through which it reports back. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String orderID, String goodsID, String msg);
	void onFailed(String orderID, String code, String msg);
	void onCancel(String orderID);
}
