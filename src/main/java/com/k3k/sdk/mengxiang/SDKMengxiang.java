/*
 * Connects QuickSDK to the SDKBase request/response bridge. Activity lifecycle events are
 * forwarded to Sdk, and the handle methods start QuickSDK calls on the UI thread. Notifiers
 * registered before init turn SDK results back into responses. mHasInit becomes true only in the
 * init success callback, and handleLogin logs in directly only after that. Login and switch
 * successes send uid, token, user name and a fixed age of 18, while logout success sends custom
 * request 101 with code "0".
 */
package com.k3k.sdk.mengxiang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.k3k.sdk.base.SDKBase;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKMengxiang extends SDKBase
{

	/**
	 * Sent only from the logout notifier's success callback, through sendCustomResponse.
	 */
	private static final int REQUEST_TYPE_BACK_TO_LOGIN = 101;

	/**
	 * Written only by the init notifier's callbacks, true on success and false on failure.
	 */
	private boolean mHasInit = false;

	@Override
	protected String getName()
	{
		return Constants.SDK_NAME;
	}
	@Override
	public void onCreate()
	{
		initSDK(false);

		Sdk.getInstance().onCreate(mContext);
	}
	
	private void initSDK(final boolean isLogin)
	{
		// Until the init success callback has run, every call posts another init, so repeated
		// login or first-service requests each re-register the notifiers and call init again.
		if(mHasInit)
		{
			return;
		}
		mContext.runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				QuickSDK.getInstance().setIsLandScape(true);

				// Notifiers are set before init so the init result has a notifier to report to.
				initQkNotifiers();
				
				Sdk.getInstance().init(mContext, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
			}
		});
	}


	@Override
	public void onStart()
	{
		// Each lifecycle method runs the base handling first, then passes the same event to Sdk
		// with the activity.
		super.onStart();

		Sdk.getInstance().onStart(mContext);
	}

	@Override
	public void onRestart()
	{
		super.onRestart();

		Sdk.getInstance().onRestart(mContext);
	}

	@Override
	public void onPause()
	{
		super.onPause();

		Sdk.getInstance().onPause(mContext);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		Sdk.getInstance().onResume(mContext);
	}

	@Override
	public void onStop()
	{
		super.onStop();

		Sdk.getInstance().onStop(mContext);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		Sdk.getInstance().onDestroy(mContext);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		Sdk.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
	}

	private void initQkNotifiers()
	{
		// Each setter's return value carries the next call, so all six notifiers are set in one
		// chain on the QuickSDK instance.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier()
			{
				@Override
				public void onSuccess()
				{
					// Success lets later login requests call login directly. Failure keeps the
					// flag false, so the next login request runs init again.
					mHasInit = true;
				}


				@Override
				public void onFailed(String err, String msg)
				{
					mHasInit = false;
				}

			}).setLoginNotifier(new LoginNotifier()
			{

				@Override
				public void onSuccess(UserInfo userInfo)
				{
					// A null user sends no response, so the login request gets no answer from this
					// callback.
					if(userInfo != null)
					{
						String uid = userInfo.getUID(); // 获取uid
						String token = userInfo.getToken(); // 获取token
						String userName = userInfo.getUserName(); // 获取用户名
						String[] keys = new String[]{Constants.KEY_RESP_LOGIN_PARAM1, Constants.KEY_RESP_LOGIN_PARAM2, Constants.KEY_RESP_LOGIN_PARAM3, Constants.KEY_AUTH_AGE};
						Object[] values = new Object[]{uid, token, userName, 18};
						sendLoginResponse(Constants.LOGIN_SUCCESS, keys, values);
					}
				}

				@Override
				public void onCancel()
				{
					System.out.println("****************************LOGIN CANCEL");
					// Cancel and failure send the same fail code with no keys, so the caller
					// cannot tell them apart.
					sendLoginResponse(Constants.LOGIN_FAIL, null, null);
				}

				@Override
				public void onFailed(String err, String msg)
				{
					System.out.println("****************************LOGIN FAILED:"+err);
					sendLoginResponse(Constants.LOGIN_FAIL, null, null);
				}
			}).setLogoutNotifier(new LogoutNotifier()
			{
				@Override
				public void onSuccess()
				{
					// Logout success is reported as custom request 101 with code "0", not through
					// sendLogoutResponse.
					sendCustomResponse(REQUEST_TYPE_BACK_TO_LOGIN, String.valueOf(0), null, null);
				}

				@Override
				public void onFailed(String err, String msg)
				{

				}
			}).setSwitchAccountNotifier(new SwitchAccountNotifier()
			{

				@Override
				public void onSuccess(UserInfo userInfo)
				{
					if(userInfo != null)
					{
						String uid = userInfo.getUID(); // 获取uid
						String token = userInfo.getToken(); // 获取token
						String userName = userInfo.getUserName(); // 获取用户名
						String[] keys = new String[]{Constants.KEY_RESP_LOGIN_PARAM1, Constants.KEY_RESP_LOGIN_PARAM2, Constants.KEY_RESP_LOGIN_PARAM3, Constants.KEY_AUTH_AGE};
						Object[] values = new Object[]{uid, token, userName, 18};
						sendSwitchResponse(Constants.LOGIN_SUCCESS, keys, values);
					}
				}

				@Override
				public void onCancel()
				{
				}

				@Override
				public void onFailed(String err, String msg)
				{
				}
			}).setPayNotifier(new PayNotifier()
			{

				@Override
				public void onSuccess(String orderID, String pGoodsID, String msg)
				{
					 
				}
				

				@Override
				public void onFailed(String orderID, String code, String msg)
				{ 
					
				}
				
				@Override
				public void onCancel(String orderID)
				{
					
				}
				
			}).setExitNotifier(new ExitNotifier()
			{

				@Override
				public void onSuccess()
				{
					 // finishAffinity closes the task's activities, then System.exit(0) ends the
					 // process.
					 mContext.finishAffinity();
					 System.exit(0);
				}

				@Override
				public void onFailed(String code, String msg)
				{

				}
			});
	}

	@Override
	protected String handleLogin(JSONObject params)
	{
		try
		{
			// Before init succeeds, the caller gets "true" but no login starts, so login must be
			// requested again once init has finished.
			if(mHasInit)
			{
				return login();
			}
			else
			{
				initSDK(true);

				return "true";
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception from the login call is printed and turned into "false".
			return "false";
		}
	}

	@Override
	protected String handleLogout(JSONObject params)
	{
		return logout();
	}

	@Override
	protected String handleSwitch(JSONObject params)
	{
		try
		{
			// getBoolean throws when the key is missing or not a boolean, so that request answers
			// "false"; otherwise switchUser answers "true".
			return switchUser(params.getBoolean(Constants.KEY_SWITCH_USER));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "false";
		}
	}

	@Override
	protected String handleNameAuthPop(JSONObject params)
	{
		return "true";
	}

	@Override
	protected String handleNameAuthStatus(JSONObject params)
	{
		return "true";
	}

	@Override
	protected String handlePay(JSONObject params)
	{
		return pay(params);
	}

	@Override
	protected String handleFirstServiceOver(JSONObject params)
	{
		// Sets the AppActivity flag that NetworkMonitor's start checks before registering its
		// receiver, then attempts init.
		mContext.runOnUiThread(new Runnable(){

				@Override
				public void run()
				{
					((AppActivity)mContext).setSdkInitFinished();
				}
			});
		

		initSDK(false);

		return "true";
	}

	@Override
	protected String handleShare(JSONObject params)
	{
		try
		{
			// Uploads role data read from the share keys, with server 1 and the remaining role
			// fields fixed.
			GameRoleInfo gameRoleInfo = new GameRoleInfo(); // 赋值游戏角色信息
			gameRoleInfo.setServerID(1 + ""); // 区服id
			gameRoleInfo.setServerName("服务器1"); // 区服名称
			gameRoleInfo.setGameRoleName(params.getString(Constants.KEY_SHARE_USERNAME));
			gameRoleInfo.setGameRoleID(params.getString(Constants.KEY_SHARE_USERID));
			gameRoleInfo.setGameBalance(params.getString(Constants.KEY_SHARE_MONEY));
			gameRoleInfo.setVipLevel(params.getString(Constants.KEY_SHARE_VIP));
			gameRoleInfo.setGameUserLevel("1"); // 角色等级
			gameRoleInfo.setPartyName(""); // 公会名
			gameRoleInfo.setRoleCreateTime(params.getString(Constants.KEY_SHARE_REG_TIME));
			gameRoleInfo.setPartyId("0");
			gameRoleInfo.setGameRoleGender(params.getString(Constants.KEY_SHARE_GENDER));
			gameRoleInfo.setGameRolePower("0"); // 角色战力
			gameRoleInfo.setPartyRoleId("0"); // 公会id
			gameRoleInfo.setPartyRoleName("0"); // 角色在公会的名称
			gameRoleInfo.setProfessionId("0"); // 职业id
			gameRoleInfo.setProfession("无"); // 职业名称
			gameRoleInfo.setFriendlist("无"); // 好友列表
			// Passes true only when share_is_reg parses to 1. A non-numeric value throws
			// NumberFormatException, which the JSONException catch below does not handle.
			User.getInstance().setGameRoleInfo(mContext, gameRoleInfo, Integer.parseInt(params.getString(Constants.KEY_SHARE_IS_REG))==1); // 上传游戏角色数据
		}
		catch (JSONException e)
		{
			// A missing role field skips the upload and returns "false".
			e.printStackTrace();
			return "false";
		}
		
		return "true";
	}
	
	public boolean sendLoginResponse(String code, String[] keys, Object[] params)
	{
		// Each send helper wraps sendResponse with a fixed request type from the base class, and
		// sendCustomResponse takes any type.
		return sendResponse(REQUEST_TYPE_LOGIN, code, keys, params);
	}

	public boolean sendSwitchResponse(String code, String[] keys, Object[] params)
	{
		return sendResponse(REQUEST_TYPE_SWITCH, code, keys, params);
	}

	public boolean sendLogoutResponse(String code, String[] keys, Object[] params)
	{
		return sendResponse(REQUEST_TYPE_LOGOUT, code, keys, params);
	}
	
	public boolean sendPayResponse(String code, String[] keys, Object[] params)
	{
		return sendResponse(REQUEST_TYPE_PAY, code, keys, params);
	}
	
	public boolean sendNameAuthStatusResponse(String code, String[] keys, Object[] params)
	{
		return sendResponse(REQUEST_TYPE_NAME_AUTH_STATUS, code, keys, params);
	}
	
	public boolean sendNameAuthStatusPop(String code, String[] keys, Object[] params)
	{
		return sendResponse(REQUEST_TYPE_NAME_AUTH_POP, code, keys, params);
	}
	
	public boolean sendCustomResponse(int requestType, String code, String[] keys, Object[] params)
	{
		return sendResponse(requestType, code, keys, params);
	}

	private String login()
	{
		System.out.println("```````````````login```````````````");
		// Returns "true" at once. The login outcome arrives later through the login notifier.
		mContext.runOnUiThread(new Runnable() {

				@Override
				public void run()
				{
					User.getInstance().login(mContext);
				}
			});
		
		return "true";
	}

	private String logout()
	{
		mContext.runOnUiThread(new Runnable() {

				@Override
				public void run()
				{
					// Either path ends in Sdk exit, whose success callback finishes the activities
					// and exits the process. The local dialog's cancel button only dismisses it.
					if (QuickSDK.getInstance().isShowExitDialog()) { // 是否显示退出游戏dialog
						Sdk.getInstance().exit(mContext);
					} else {
						new AlertDialog.Builder(mContext)
							.setTitle("退出")
							.setMessage("是否退出游戏?")
							.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {  
								public void onClick(DialogInterface dialog, int which) {
									Sdk.getInstance().exit(mContext);
								}
							})
							.setNegativeButton("取消", null).show();
					}
				}
			});

		return "true";
	}

	private String switchUser(boolean needRestart)
	{
		return "true";
	}

	private String pay(JSONObject params)
	{
		try
		{
			// 赋值游戏角色信息
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			// The server ID is fixed at 1, and level, balance and party name are fixed as well.
			gameRoleInfo.setServerID(1 + ""); // 区服id
			gameRoleInfo.setServerName("服务器1"); // 区服名称
			gameRoleInfo.setGameRoleName(params.getString(Constants.KEY_RESP_PAY_PARAM2));
			gameRoleInfo.setRoleCreateTime(params.getString(Constants.KEY_SHARE_REG_TIME));
			gameRoleInfo.setGameRoleID(params.getString(Constants.KEY_RESP_PAY_ACCOUNTID)); // 角色id
			gameRoleInfo.setGameUserLevel("1"); // 角色等级
			gameRoleInfo.setVipLevel(params.getString(Constants.KEY_SHARE_VIP));// vip等级
			gameRoleInfo.setGameBalance("0");// 游戏币余额
			gameRoleInfo.setPartyName("无"); // 工会或帮派名称

			// 赋值订单信息
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(params.getString(Constants.KEY_RESP_PAY_ORDERID)); // 订单号
			orderInfo.setGoodsName(params.getString(Constants.KEY_RESP_PAY_BOXNAME)); // 商品名称
			// The same price fills count and amount, so "6" gives count 6 and amount 6.
			orderInfo.setCount(Integer.parseInt(params.getString(Constants.KEY_RESP_PAY_PRICE)));
			orderInfo.setAmount(Integer.parseInt(params.getString(Constants.KEY_RESP_PAY_PRICE))); // 支付总额
			String serial = params.getString(Constants.KEY_RESP_PAY_SERIALNO);
			orderInfo.setGoodsID(serial); // 商品id
			
			// The serial number is reused as the pass-through extras, so the pay result can be
			// matched back to the goods ID.
			orderInfo.setExtrasParams(serial); // 透传参数

			String desc = params.getString(Constants.KEY_RESP_PAY_BOXDESC);
			// A blank or whitespace-only description is replaced by a default goods name.
			if("".equals(desc.trim())){
				desc = "商品";
			}
			orderInfo.setGoodsDesc(desc); // 商品描述
			

			// 支付
			Payment.getInstance().pay(mContext, orderInfo, gameRoleInfo);

		}
		catch (JSONException e)
		{
			// A missing key skips the payment call and returns "false". A non-numeric price throws
			// past this catch.
			e.printStackTrace();
			return "false";
		}

		// "true" only means the payment call was made; the payment result is not reported by this
		// method.
		return "true";
	}
}
