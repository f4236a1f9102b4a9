/*
 * Drives the app under Robolectric by walking from splash to game activity and then calling
 * Responder.request as the game's Lua would. Each answer is checked twice: as the string returned
 * and as the JSON recorded in Cocos2dxLuaJavaBridge.calls. SDK callbacks are fired by hand through
 * the notifiers QuickSDK holds. Network and signal changes arrive through Robolectric shadows and
 * a connectivity broadcast.
 */
package com.k3k.sdk.mengxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.telephony.TelephonyManager;

import com.k3k.device.extend.LxCrashHandler;
import com.k3k.lib.responder.Responder;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.valsavia.hlcjddz.android.mengxiang.wxapi.WXEntryActivity;
import com.valsavia.hlcjddz.android.mengxiang.wxapi.WXPayEntryActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each job of the app, run from its launcher activity through the classes the app creates. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * These are the names the responders are registered under; MONITOR takes request types 101 and
	 * 102 below.
	 */
	private static final String SDK = "Mengxiang";
	private static final String MONITOR = "NetworkMonitor";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clearGameCalls() {
		// The list is static, so calls left over from an earlier test would otherwise be what
		// lastResponse reads.
		Cocos2dxLuaJavaBridge.calls.clear();
	}

	/** The launcher's splash runs out and opens the game's activity, as on a device. */
	private ActivityController<AppActivity> startGame() {
		return openGame(Robolectric.buildActivity(ShowActivity.class).setup().get());
	}

	private ActivityController<AppActivity> openGame(ShowActivity splash) {
		// Runs the main-looper tasks that fall due within the next second, which is when the game
		// activity is expected to be started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// If nothing was started this is null, and the next line fails with a NullPointerException
		// rather than an assertion.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(AppActivity.class, next).setup();
	}

	private JSONObject lastResponse() throws Exception {
		List<String[]> calls = Cocos2dxLuaJavaBridge.calls;
		// Parses the second element of the newest call, the JSON string from sendResponse; with no
		// call recorded, get(-1) throws IndexOutOfBoundsException.
		return new JSONObject(calls.get(calls.size() - 1)[1]);
	}

	@Test
	public void startRunsFromLauncherToGameWithSdkReady() throws Exception {
		// Starting the app must already have made LxCrashHandler the default handler.
		assertTrue(app instanceof MyApplication);
		assertSame(LxCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		ShowActivity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
		View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) content.getBackground()).getColor());

		openGame(splash);

		// Login answers "true" and records a response carrying the SDK's name and type 1.
		assertEquals("true", Responder.request(SDK, 1, "{}"));
		assertEquals(SDK, lastResponse().getString("name"));
		assertEquals(1, lastResponse().getInt("type"));
	}

	@Test
	public void loginAnswersWithUserOrFailureAndOnlyInitsBeforeInit() throws Exception {
		startGame();
		assertEquals("true", Responder.request(SDK, 1, "{}"));
		JSONObject login = lastResponse();
		// Success gives code "0" with uid, token and user name in the three params. The stub's
		// guest has a random guest- uid and a separate random token, and age 18 is expected.
		assertEquals("0", login.getString("code"));
		assertTrue(login.getString(Constants.KEY_RESP_LOGIN_PARAM1).startsWith("guest-"));
		assertNotEquals(login.getString(Constants.KEY_RESP_LOGIN_PARAM1), login.getString(Constants.KEY_RESP_LOGIN_PARAM2));
		assertEquals("guest", login.getString(Constants.KEY_RESP_LOGIN_PARAM3));
		assertEquals(18, login.getInt(Constants.KEY_AUTH_AGE));

		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals("1", lastResponse().getString("code"));
		QuickSDK.getInstance().getLoginNotifier().onFailed("-1", "failed");
		assertEquals("1", lastResponse().getString("code"));

		// After a failed init, the first login request still answers "true" but reaches no Lua.
		// Only the next request sends a type 1 response.
		QuickSDK.getInstance().getInitNotifier().onFailed("-1", "failed");
		Cocos2dxLuaJavaBridge.calls.clear();
		assertEquals("true", Responder.request(SDK, 1, "{}"));
		assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
		Responder.request(SDK, 1, "{}");
		assertEquals(1, lastResponse().getInt("type"));
	}

	@Test
	public void logoutAsksBeforeExitAndLogoutNotifierGoesBackToLogin() throws Exception {
		startGame();
		assertEquals("true", Responder.request(SDK, 2, "{}"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Pressing the negative button and idling the looper must close the exit dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// A logout reported by the SDK is expected to send type 101 with code "0", not request
		// type 2.
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		JSONObject back = lastResponse();
		assertEquals(101, back.getInt("type"));
		assertEquals("0", back.getString("code"));
	}

	@Test
	public void switchNeedsBooleanAndNotifierSendsNewUser() throws Exception {
		startGame();
		assertEquals("true", Responder.request(SDK, 3, "{\"switchUser\":true}"));
		assertEquals("false", Responder.request(SDK, 3, "{}"));

		// The switched account comes back as type 3, using the same three params as login.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2", "n2"));
		JSONObject next = lastResponse();
		assertEquals(3, next.getInt("type"));
		assertEquals("0", next.getString("code"));
		assertEquals("u2", next.getString(Constants.KEY_RESP_LOGIN_PARAM1));
		assertEquals("t2", next.getString(Constants.KEY_RESP_LOGIN_PARAM2));
		assertEquals("n2", next.getString(Constants.KEY_RESP_LOGIN_PARAM3));
	}

	@Test
	public void payHandsOrderToSdkAndMissingKeySkipsIt() throws Exception {
		startGame();
		// Expected mapping: orderId o1 becomes the CP order id, and price "6" gives both count 6
		// and amount 6.0. serialno s1 fills goods id and extras, and the blank box description
		// becomes 商品.
		JSONObject pay = new JSONObject().put("resp_pay_param2", "role").put("share_reg_time", "1")
				.put("resp_pay_accountId", "r1").put("share_vip", "0").put("resp_pay_orderId", "o1")
				.put("resp_pay_boxName", "box").put("resp_pay_price", "6")
				.put("resp_pay_serialno", "s1").put("resp_pay_boxDesc", " ");
		assertEquals("true", Responder.request(SDK, 4, pay.toString()));
		OrderInfo order = Payment.getInstance().getOrderInfo();
		assertEquals("o1", order.getCpOrderID());
		assertEquals(6, order.getCount());
		assertEquals(6.0, order.getAmount(), 0);
		assertEquals("s1", order.getGoodsID());
		assertEquals("s1", order.getExtrasParams());
		assertEquals("商品", order.getGoodsDesc());

		// Without orderId the request gives "false", and Payment still holds the earlier order, so
		// pay was never reached.
		pay.remove("resp_pay_orderId");
		assertEquals("false", Responder.request(SDK, 4, pay.toString()));
		assertSame(order, Payment.getInstance().getOrderInfo());
	}

	@Test
	public void roleUploadPassesRoleAndRegisteredFlag() throws Exception {
		startGame();
		// A share_is_reg of "1" marks the role as newly created, and "0" clears that on the next
		// upload.
		JSONObject role = new JSONObject().put("share_username", "hero").put("share_userid", "r1")
				.put("share_money", "10").put("share_vip", "2").put("share_reg_time", "1")
				.put("share_gender", "0").put("share_is_reg", "1");
		assertEquals("true", Responder.request(SDK, 5, role.toString()));
		assertEquals("hero", User.getInstance().getGameRoleInfo().getGameRoleName());
		assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());
		assertTrue(User.getInstance().isCreateRole());

		Responder.request(SDK, 5, role.put("share_is_reg", "0").toString());
		assertFalse(User.getInstance().isCreateRole());
	}

	@Test
	public void requestEntryAnswersOnlyKnownNamesTypesAndJson() {
		startGame();
		// Type 99 falls to SDKBase's default, an unknown name to the null lookup, and non-JSON
		// text to the JSONException catch, and each of these gives "false".
		assertEquals("true", Responder.request(SDK, 6, "{}"));
		assertEquals("true", Responder.request(SDK, 7, "{}"));
		assertEquals("false", Responder.request(SDK, 99, "{}"));
		assertEquals("false", Responder.request("Nobody", 1, "{}"));
		assertEquals("false", Responder.request(SDK, 1, "not json"));
	}

	private JSONObject networkChange(NetworkInfo info) throws Exception {
		// Clears the recorded calls before the broadcast, so a null result means the broadcast
		// sent nothing to Lua.
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(info);
		Cocos2dxLuaJavaBridge.calls.clear();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		return Cocos2dxLuaJavaBridge.calls.isEmpty() ? null : lastResponse();
	}

	private static NetworkInfo mobile(int subtype, String subtypeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, subtype, true, NetworkInfo.State.CONNECTED);
		info.setSubtype(subtype, subtypeName);
		return info;
	}

	private void signal(int gsmRssi) {
		// Reports a single GSM cell with the given RSSI in dBm, and idling delivers it to any
		// listener.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(
				SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.of(
						CellSignalStrengthGsmBuilder.newBuilder().setRssi(gsmRssi).build())).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstServiceOverOpensNetworkMonitorUntilStopOrDestroy() throws Exception {
		ActivityController<AppActivity> game = startGame();
		// Before request 8 the monitor refuses 101. After a failed init, request 8 sets the flag,
		// login responds at once, and 101 is accepted.
		assertEquals("false", Responder.request(MONITOR, 101, "{}"));
		QuickSDK.getInstance().getInitNotifier().onFailed("-1", "failed");
		assertEquals("true", Responder.request(SDK, 8, "{}"));
		assertTrue(game.get().isSdkInitFinished());
		Responder.request(SDK, 1, "{}");
		assertEquals(1, lastResponse().getInt("type"));
		assertEquals("true", Responder.request(MONITOR, 101, "{}"));

		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setRssi(-60);
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// Wi-Fi at -60 dBm is expected to give networkType 2 and networkSignal 3.
		JSONObject change = networkChange(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(MONITOR, change.getString("name"));
		assertEquals(101, change.getInt("type"));
		assertEquals(2, change.getInt("networkType"));
		assertEquals(3, change.getInt("networkSignal"));
		// EDGE is expected to map to 3, UMTS to 4 and LTE to 5, and no network to 0. With
		// NETWORK_TYPE_UNKNOWN the name decides: WCDMA gives 4 and NR? gives 1.
		assertEquals(3, networkChange(mobile(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE")).getInt("networkType"));
		assertEquals(4, networkChange(mobile(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS")).getInt("networkType"));
		assertEquals(5, networkChange(mobile(TelephonyManager.NETWORK_TYPE_LTE, "LTE")).getInt("networkType"));
		assertEquals(4, networkChange(mobile(TelephonyManager.NETWORK_TYPE_UNKNOWN, "WCDMA")).getInt("networkType"));
		assertEquals(1, networkChange(mobile(TelephonyManager.NETWORK_TYPE_UNKNOWN, "NR?")).getInt("networkType"));
		assertEquals(0, networkChange(null).getInt("networkType"));

		// With no active network, a GSM cell at -73 dBm is expected to give signal level 4.
		signal(-73);
		assertEquals(4, networkChange(null).getInt("networkSignal"));

		// Request 102 silences broadcasts. A -101 dBm reading made while stopped is expected to
		// leave the level at 4 after restarting with 101.
		assertEquals("true", Responder.request(MONITOR, 102, "{}"));
		assertNull(networkChange(null));
		signal(-101);
		Responder.request(MONITOR, 101, "{}");
		assertEquals(4, networkChange(null).getInt("networkSignal"));
		// Pausing, stopping and destroying the activity must also silence the monitor.
		game.pause().stop().destroy();
		assertNull(networkChange(null));
	}

	@Test
	public void crashIsWrittenToFileThenHandedOn() throws Exception {
		List<Throwable> handedOn = new ArrayList<Throwable>();
		// This is installed before init so that init records it as the previous handler, which
		// lets the test see the exception passed on.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		LxCrashHandler.getInstance().init(app);
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("boom");
		}, "crasher");
		crashing.start();
		// The handler runs on the dying thread before it ends, so once join returns, both the log
		// file and the recorded throwable exist.
		crashing.join();

		assertEquals("boom", handedOn.get(0).getMessage());
		File[] logs = app.getFilesDir().listFiles((dir, name) -> name.startsWith("crash-"));
		String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
		assertTrue(log.startsWith("crasher"));
		assertTrue(log.contains("IllegalStateException: boom"));
	}

	@Test
	public void weChatEntriesOpenAndAreHandled() {
		// Each WeChat entry activity is expected to be finishing right after setup.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
	}
}
