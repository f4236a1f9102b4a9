package com.k3k.lib.responder;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of everything the game talks to. The game calls request() with a responder's name, and
 * each responder answers it later through sendResponse(), which calls the game's Lua.
 */
public abstract class Responder {

	private static final String LUA_RESPONSE_FUNCTION = "onResponse";

	private static final Map<String, Responder> sResponders = new HashMap<String, Responder>();

	protected Activity mContext;

	protected abstract String getName();

	public abstract String handleRequest(int subType, JSONObject params);

	/**
	 * Gives the responder its activity and makes it reachable by its name.
	 */
	public static Responder register(Responder responder, Activity context) {
		responder.mContext = context;
		sResponders.put(responder.getName(), responder);
		return responder;
	}

	/**
	 * The game's entry: an unknown name or params that are not JSON give "false".
	 */
	public static String request(String name, int type, String params) {
		Responder responder = sResponders.get(name);
		if (responder == null) {
			return "false";
		}
		try {
			return responder.handleRequest(type, new JSONObject(params));
		} catch (JSONException e) {
			e.printStackTrace();
			return "false";
		}
	}

	public boolean sendResponse(int type, String code, String[] keys, Object[] values) {
		try {
			JSONObject response = new JSONObject();
			response.put("name", getName());
			response.put("type", type);
			response.put("code", code);
			if (keys != null) {
				for (int i = 0; i < keys.length; i++) {
					response.put(keys[i], values[i]);
				}
			}
			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_RESPONSE_FUNCTION, response.toString());
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
