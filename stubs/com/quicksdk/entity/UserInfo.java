/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: a signed-in
 * user. */
package com.quicksdk.entity;

public class UserInfo {

	private final String mUID;
	private final String mToken;
	private final String mUserName;

	public UserInfo(String uid, String token, String userName) {
		mUID = uid;
		mToken = token;
		mUserName = userName;
	}

	public String getUID() { return mUID; }
	public String getToken() { return mToken; }
	public String getUserName() { return mUserName; }
}
