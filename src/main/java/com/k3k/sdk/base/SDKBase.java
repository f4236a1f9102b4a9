/*
 * Sends the numeric request type from Responder.request to one of eight abstract handlers. Each
 * handler gets the parsed JSON params and returns the string the game receives unchanged. Any type
 * outside 1 to 8 gives "false" without calling a handler.
 */
package com.k3k.sdk.base;

import com.k3k.lib.responder.Responder;

import org.json.JSONObject;

/**
 * Sends the game's SDK requests to their handlers by request type.
 */
public abstract class SDKBase extends Responder {

	/**
	 * These codes arrive as subType; for example, request type 4 reaches handlePay.
	 */
	protected static final int REQUEST_TYPE_LOGIN = 1;
	protected static final int REQUEST_TYPE_LOGOUT = 2;
	protected static final int REQUEST_TYPE_SWITCH = 3;
	protected static final int REQUEST_TYPE_PAY = 4;
	protected static final int REQUEST_TYPE_SHARE = 5;
	protected static final int REQUEST_TYPE_NAME_AUTH_STATUS = 6;
	protected static final int REQUEST_TYPE_NAME_AUTH_POP = 7;
	protected static final int REQUEST_TYPE_FIRST_SERVICE_OVER = 8;

	@Override
	public String handleRequest(int subType, JSONObject params) {
		// Each handler's result is returned as is, so a handler that returns null passes null back
		// through Responder.request.
		switch (subType) {
		case REQUEST_TYPE_LOGIN:
			return handleLogin(params);
		case REQUEST_TYPE_LOGOUT:
			return handleLogout(params);
		case REQUEST_TYPE_SWITCH:
			return handleSwitch(params);
		case REQUEST_TYPE_PAY:
			return handlePay(params);
		case REQUEST_TYPE_SHARE:
			return handleShare(params);
		case REQUEST_TYPE_NAME_AUTH_STATUS:
			return handleNameAuthStatus(params);
		case REQUEST_TYPE_NAME_AUTH_POP:
			return handleNameAuthPop(params);
		case REQUEST_TYPE_FIRST_SERVICE_OVER:
			return handleFirstServiceOver(params);
		default:
			return "false";
		}
	}

	protected abstract String handleLogin(JSONObject params);

	protected abstract String handleLogout(JSONObject params);

	protected abstract String handleSwitch(JSONObject params);

	protected abstract String handlePay(JSONObject params);

	protected abstract String handleShare(JSONObject params);

	protected abstract String handleNameAuthStatus(JSONObject params);

	protected abstract String handleNameAuthPop(JSONObject params);

	protected abstract String handleFirstServiceOver(JSONObject params);
}
