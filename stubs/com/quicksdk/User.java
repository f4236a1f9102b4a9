/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: login
 * signs a local guest in; the role info is kept. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final User INSTANCE = new User();

	private GameRoleInfo mGameRoleInfo;
	private boolean mIsCreateRole;

	public static User getInstance() { return INSTANCE; }

	public void login(Activity activity) {
		UserInfo guest = new UserInfo("guest-" + UUID.randomUUID(), UUID.randomUUID().toString(), "guest");
		QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
		mGameRoleInfo = gameRoleInfo;
		mIsCreateRole = isCreateRole;
	}

	public GameRoleInfo getGameRoleInfo() { return mGameRoleInfo; }
	public boolean isCreateRole() { return mIsCreateRole; }
}
