/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: the one
 * instance that keeps the orientation and each notifier. */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {

	private static final QuickSDK INSTANCE = new QuickSDK();

	private boolean mIsLandScape;
	private InitNotifier mInitNotifier;
	private LoginNotifier mLoginNotifier;
	private LogoutNotifier mLogoutNotifier;
	private SwitchAccountNotifier mSwitchAccountNotifier;
	private PayNotifier mPayNotifier;
	private ExitNotifier mExitNotifier;

	public static QuickSDK getInstance() { return INSTANCE; }

	public QuickSDK setIsLandScape(boolean isLandScape) { mIsLandScape = isLandScape; return this; }

	/** The stand-in has no exit dialog of its own. */
	public boolean isShowExitDialog() { return false; }

	public QuickSDK setInitNotifier(InitNotifier notifier) { mInitNotifier = notifier; return this; }
	public QuickSDK setLoginNotifier(LoginNotifier notifier) { mLoginNotifier = notifier; return this; }
	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { mLogoutNotifier = notifier; return this; }
	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { mSwitchAccountNotifier = notifier; return this; }
	public QuickSDK setPayNotifier(PayNotifier notifier) { mPayNotifier = notifier; return this; }
	public QuickSDK setExitNotifier(ExitNotifier notifier) { mExitNotifier = notifier; return this; }

	public InitNotifier getInitNotifier() { return mInitNotifier; }
	public LoginNotifier getLoginNotifier() { return mLoginNotifier; }
	public LogoutNotifier getLogoutNotifier() { return mLogoutNotifier; }
	public SwitchAccountNotifier getSwitchAccountNotifier() { return mSwitchAccountNotifier; }
	public PayNotifier getPayNotifier() { return mPayNotifier; }
	public ExitNotifier getExitNotifier() { return mExitNotifier; }
}
