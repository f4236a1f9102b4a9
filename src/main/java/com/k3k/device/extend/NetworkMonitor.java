/*
 * Watches connectivity changes and sends the caller a network type code and a 0 to 4 signal bar
 * level through sendResponse under request type 101. A start request registers one connectivity
 * receiver, but only after the AppActivity reports its SDK init finished. Each broadcast
 * classifies the active network and sends the pair. Wi-Fi bars are computed from RSSI inside the
 * receiver, while mobile bars come from a phone-state listener that writes the same shared
 * signalLevel field. A stop request or onDestroy unregisters both and clears them, so start can
 * register again.
 */
package com.k3k.device.extend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.k3k.lib.responder.Responder;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class NetworkMonitor extends Responder {

	private static final String RESPONDER_NAME = "NetworkMonitor";

	/**
	 * Request codes 101 and 102 select start and stop; 101 is also the request type on every
	 * connectivity response.
	 */
	private static final int REQUEST_TYPE_START = 101;

	private static final int REQUEST_TYPE_STOP = 102;

	/**
	 * Codes sent under networkType: 0 none, 1 mobile of unknown generation or another connection
	 * type, 2 Wi-Fi, 3 to 5 for 2G, 3G and 4G.
	 */
	private static final int NETWORK_TYPE_MOBILE = 1;

	private static final int NETWORK_TYPE_WIFI = 2;

	private static final int NETWORK_TYPE_2G = 3;

	private static final int NETWORK_TYPE_3G = 4;

	private static final int NETWORK_TYPE_4G = 5;

	private static final int NETWORK_TYPE_NONE = 0;

	private static final String KEY_NETWORK_TYPE = "networkType";

	private static final String KEY_NETWORK_SIGNAL = "networkSignal";

	/**
	 * Non-null means a receiver is registered; start uses the null check to register at most once.
	 */
	private BroadcastReceiver mReceiver = null;

	/**
	 * Holds a bar level from 0 to 4, set from the Wi-Fi RSSI or by the phone listener. Every
	 * response sends its current value, whichever path set it.
	 */
	public int signalLevel;

	/**
	 * Assigned only when the listener is created, and stop uses it only while the listener is
	 * non-null.
	 */
	public TelephonyManager mTelephonyManager;

	private PhoneStateListener mPhoneStateListener = null;

	@Override
	public void onDestroy() {
		// Removes the receiver and listener so neither stays registered after the responder is
		// destroyed.
		stop();
	}

	@Override
	protected String getName() {
		return RESPONDER_NAME;
	}

	@Override
	public String handleRequest(int subType, JSONObject params) {
		switch (subType) {
		case REQUEST_TYPE_START:
			return start();
		case REQUEST_TYPE_STOP:
			return stop();
		default:
			break;
		}
		// Any other subType does nothing and answers "false".
		return "false";
	}

	private String start() {
		// mContext must be an AppActivity. Until its init flag is set, start answers "false" and
		// registers nothing.
		if (!((AppActivity) mContext).isSdkInitFinished()) {
			return "false";
		}
		// A repeated start while already registered answers "true" without adding a second
		// receiver.
		if (mReceiver == null) {
			mReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					// The filter registers only this action, so the check just guards against any
					// other intent reaching the receiver.
					if (!action
							.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
						return;
					}
					int networkType = NETWORK_TYPE_NONE;
					ConnectivityManager manager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					// A null result or an unconnected network counts as none, and the last stored
					// signalLevel is sent unchanged.
					NetworkInfo info = manager.getActiveNetworkInfo();
					if (info == null || !info.isConnected()) {
						// 无网络连接
						networkType = NETWORK_TYPE_NONE;
					} else {
						int type = info.getType();
						if (type == ConnectivityManager.TYPE_MOBILE) {
							// One listener is registered on the first mobile broadcast and kept until
							// stop. It changes signalLevel only when its callback fires, so this
							// response sends the value already stored.
							if (mPhoneStateListener == null) {
								mPhoneStateListener = new MyPhoneStateListener();
								mTelephonyManager = (TelephonyManager) context
										.getSystemService(Context.TELEPHONY_SERVICE);
								mTelephonyManager.listen(mPhoneStateListener,
										PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
							}
							int subtype = info.getSubtype();
							// Known radio subtypes map directly, for example LTE to 5, UMTS to 4
							// and GPRS to 3.
							switch (subtype) {
							// 2g
							case TelephonyManager.NETWORK_TYPE_GPRS:
							case TelephonyManager.NETWORK_TYPE_EDGE:
							case TelephonyManager.NETWORK_TYPE_CDMA:
							case TelephonyManager.NETWORK_TYPE_1xRTT:
							case TelephonyManager.NETWORK_TYPE_IDEN:
								networkType = NETWORK_TYPE_2G;
								break;
							// 3g
							case TelephonyManager.NETWORK_TYPE_EVDO_0:
							case TelephonyManager.NETWORK_TYPE_EVDO_A:
							case TelephonyManager.NETWORK_TYPE_HSDPA:
							case TelephonyManager.NETWORK_TYPE_HSUPA:
							case TelephonyManager.NETWORK_TYPE_HSPA:
							case TelephonyManager.NETWORK_TYPE_EHRPD:
							case TelephonyManager.NETWORK_TYPE_EVDO_B:
							case TelephonyManager.NETWORK_TYPE_HSPAP:
							case TelephonyManager.NETWORK_TYPE_UMTS:
								networkType = NETWORK_TYPE_3G;
								break;
							// 4g
							case TelephonyManager.NETWORK_TYPE_LTE:
								networkType = NETWORK_TYPE_4G;
								break;
							default:
								// 中国移动 联通 电信 三种3G制式
								String subTypeName = info.getSubtypeName();
								// Names are compared ignoring case, so a subtype named "wcdma"
								// still gives 4; any other unknown subtype gives 1.
								if (subTypeName
										.equalsIgnoreCase("TD-SCDMA")
										|| subTypeName
												.equalsIgnoreCase("WCDMA")
										|| subTypeName
												.equalsIgnoreCase("CDMA2000")) {
									networkType = NETWORK_TYPE_3G;
								} else {
									networkType = NETWORK_TYPE_MOBILE;
								}
								break;
							}
						} else if (type == ConnectivityManager.TYPE_WIFI) {
							// wifi 获取信号强度
							WifiManager wifiManager = (WifiManager) mContext
									.getSystemService(Context.WIFI_SERVICE);
							WifiInfo wifiInfo = wifiManager.getConnectionInfo();
							// The RSSI in dBm becomes bars, checked top down so shared edges take
							// the higher bar: -50 or -55 gives 4, -60 gives 3, -80 gives 2, -90
							// gives 1, and -105 or any positive value gives 0.
							signalLevel = wifiInfo.getRssi();
							// WIFI 强度等级
							if (signalLevel >= -55 && signalLevel <= 0) {
								signalLevel = 4;
							} else if (signalLevel >= -70 && signalLevel <= -55) {
								signalLevel = 3;
							} else if (signalLevel >= -85 && signalLevel <= -70) {
								signalLevel = 2;
							} else if (signalLevel >= -100 && signalLevel <= -85) {
								signalLevel = 1;
							} else {
								signalLevel = 0;
							}
							System.out.print(signalLevel);
							networkType = NETWORK_TYPE_WIFI;
						} else {
							// Connections that are neither mobile nor Wi-Fi report 1 and keep the
							// last stored signal level.
							networkType = NETWORK_TYPE_MOBILE;
						}
					}

					// 通知网络切换
					String[] keys = { KEY_NETWORK_TYPE, KEY_NETWORK_SIGNAL };
					Object[] values = { networkType, signalLevel };
					// The code is empty and the type is 101, so each connectivity change produces
					// another start response while registered.
					sendResponse(REQUEST_TYPE_START, "", keys, values);
				}
			};
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			mContext.registerReceiver(mReceiver, filter);
		}

		return "true";
	}

	private String stop() {
		// A repeated call does nothing. Clearing the fields lets start register again.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
		if (mPhoneStateListener != null) {
			// LISTEN_NONE stops the signal callbacks before the reference is dropped.
			mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
			mPhoneStateListener = null;
		}

		return "true";
	}

	/**
	 * Turns GSM signal strength into bars. That value is 0 to 31, or 99 when unknown.
	 */
	private class MyPhoneStateListener extends PhoneStateListener {
		/* 获得信号强度值 */
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);
			int level = signalStrength.getGsmSignalStrength();
			// For example, 15 gives 4, 10 gives 3, 6 gives 2, 3 gives 1, and 2 or 99 give 0.
			if (level > 2 && level != 99) {
				if (level >= 12) {
					signalLevel = 4; // 4格信号
				} else if (level >= 8) {
					signalLevel = 3; // 3格信号
				} else if (level >= 5) {
					signalLevel = 2; // 2格信号
				} else {
					signalLevel = 1; // 1格信号
				}
			} else {
				signalLevel = 0;    //无信号
			}
		}
	};

}
