/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: it keeps
 * the order and answers unpaid, as there is no billing here. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

	private static final Payment INSTANCE = new Payment();

	private OrderInfo mOrderInfo;

	public static Payment getInstance() { return INSTANCE; }

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		mOrderInfo = orderInfo;
		QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "-1", "unpaid");
	}

	public OrderInfo getOrderInfo() { return mOrderInfo; }
}
