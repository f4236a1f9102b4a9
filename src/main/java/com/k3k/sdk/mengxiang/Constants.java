/*
 * Holds the string keys and codes shared between the Lua-facing bridge and the SDK adapter. Some
 * keys name fields read from request JSON, others name fields put into responses, and result and
 * error codes are decimal strings. Because every value is a String, codes must be compared with
 * equals rather than as numbers.
 */
package com.k3k.sdk.mengxiang;

/**
 * 静态信息定义
 */
public class Constants
{
	/**
	 * getName in the SDK adapter returns this value.
	 */
	public static final String SDK_NAME = "Mengxiang";
	
	public static final String KEY_WX_APPID = "wxAppID";
	public static final String KEY_WX_APPKEY = "wxAppKey";
	public static final String KEY_ICON_PATH = "iconPath";
	
	public static final String KEY_QQ_APPID = "qqAppID";
	public static final String KEY_QQ_APPKEY = "qqAppKey";
	
	/**
	 * Login and switch-account responses carry uid, token and user name under these three keys, in
	 * that order.
	 */
	public static final String KEY_RESP_LOGIN_PARAM1 = "resp_login_param1";
	public static final String KEY_RESP_LOGIN_PARAM2 = "resp_login_param2";
	public static final String KEY_RESP_LOGIN_PARAM3 = "resp_login_param3";
	/**
	 * Unlike the resp-prefixed keys, this one carries no resp prefix.
	 */
	public static final String KEY_EXT_INFO = "extInfo";

	/**
	 * Pay requests are read with these keys. accountId becomes the role ID, orderId the order ID,
	 * serialno both the goods ID and the pass-through extras, and param2 the role name.
	 */
	public static final String KEY_RESP_PAY_ACCOUNTID = "resp_pay_accountId";
	public static final String KEY_RESP_PAY_ORDERID = "resp_pay_orderId";
	public static final String KEY_RESP_PAY_SERIALNO = "resp_pay_serialno";
	public static final String KEY_RESP_PAY_BOXNAME = "resp_pay_boxName";
	public static final String KEY_RESP_PAY_BOXDESC = "resp_pay_boxDesc";
	/**
	 * The price string is parsed as an integer and used as both count and amount, so a value like
	 * "6.5" cannot be parsed.
	 */
	public static final String KEY_RESP_PAY_PRICE = "resp_pay_price";
	public static final String KEY_RESP_PAY_PARAM1 = "resp_pay_param1";
	public static final String KEY_RESP_PAY_PARAM2 = "resp_pay_param2";
	public static final String KEY_RESP_PAY_PARAM3 = "resp_pay_param3";
	public static final String KEY_RESP_PAY_MID = "resp_pay_mid";
	
	/**
	 * Success and failure share the same two strings for login and pay, 0 and 1.
	 */
	public static final String LOGIN_SUCCESS = "0";
	public static final String LOGIN_FAIL = "1";
	
	public static final String PAY_SUCCESS = "0";
	public static final String PAY_FAIL = "1";
	
	
	public static final String KEY_PLAYER = "playeruid";
    public static final String KEY_ZONE_ID = "zoneID";
	
	public static final String KEY_PLATFORM = "platform";
	public static final String KEY_PAY_DATA = "purchaseData";
	public static final String KEY_PAY_SIGN = "dataSignature";
	/**
	 * Sent with a fixed value of 18 on every successful login or account switch.
	 */
	public static final String KEY_AUTH_AGE = "authAge";
	public static final String KEY_CAN_CHANGE="canChange";
	public static final String KEY_ANTI_TIME="antiTime";
	public static final String ANTI_ADDICTION = "antiAddiction";
	public static final String KEY_SAVE_VALUE = "saveValue";		
	// 错误码
	public static final String ERR_SUCCEED = "0";
	/**
	 * Codes are grouped by leading digits: 1xxx for the QQ-prefixed cases, 2xxx for the
	 * WX-prefixed ones, 3xxx for guest, token, relation and wake-up login states, 4xxx for pay,
	 * 5xxx for ads, and negative values for unknown or unexpected states.
	 */
	public static final String ERR_UNKNOWN = "-1";
	public static final String ERR_QQ_USER_CANCEL = "1001";
	public static final String ERR_QQ_LOGIN_FAIL = "1002";	
	public static final String ERR_QQ_NETWORK = "1003";
	public static final String ERR_QQ_NOT_INSTALL = "1004";	
	public static final String ERR_QQ_NOT_SUPPORT_API = "1005";
	public static final String ERR_WX_NOT_INSTALL = "2000";
	public static final String ERR_WX_NOT_SUPPORT_API = "2001";
	public static final String ERR_WX_USER_CANCEL = "2002";
	public static final String ERR_WX_USER_DENY = "2003";
	public static final String ERR_WX_LOGIN_FAIL = "2004";
	
	public static final String ERR_GUEST_LOGIN_FAIL = "3000";
	
	public static final String ERR_LOGIN_TOKEN_INVALID="3100";
	public static final String ERR_LOGIN_NOT_REGISTER_REAL_NAME="3101";
	public static final String ERR_LOGIN_CHECKING_TOKEN="3102";
	
	public static final String ERR_RELATION_NO_PERSON="3201";
	
	//3300预留给唤醒登入使用
	public static final String ERR_WAKEUP_NEED_USER_LOGIN="3301";
	/**
	 * These codes sit in the 3300 block kept for wake-up login.
	 */
	public static final String ERR_WAKEUP_YSDK_LOGINING="3302";
	public static final String ERR_WAKEUP_NEED_USER_SELECT_ACCOUNT = "3303";
	
	public static final String ERR_LOGIN_RETURN_ERROR="-1000";
	public static final String ERR_PAY_STATE_ERROR="-1001";
	public static final String ERR_PAY_STATE_UNKNOWN="-1002";
	
	public static final String ERR_PAY_USER_CANCEL="4001";
	public static final String ERR_PAY_PARAM_ERROR="4002";
	
	public static final String ERR_ADSHOW_FAILED = "5001";
	public static final String ERR_ADSHOW_NOTOVER = "5002";
	
    /**
     * handleSwitch reads this key as a boolean, so a missing or non-boolean value makes that
     * request answer "false".
     */
    public static final String KEY_SWITCH_USER="switchUser";
    
    public static final String KEY_PF_KEY = "pfKey";
    
    public static final String KEY_PF = "pf";
    
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    
    public static final String KEY_REFRESH_TOKEN = "refreshToken";
    
    
    
    // 分享所用key和常量
	public final static String KEY_SHARE_TYPE = "share_type";
	
	/**
	 * The share keys are read as strings to fill role info. reg_time and vip are also read by pay,
	 * and is_reg is parsed as an integer where only 1 means true.
	 */
	public static final String KEY_SHARE_USERNAME = "share_username";
	public static final String KEY_SHARE_USERID = "share_userid";
	public static final String KEY_SHARE_MONEY = "share_money";
	public static final String KEY_SHARE_VIP = "share_vip";
	public static final String KEY_SHARE_GENDER = "share_gender";
	public static final String KEY_SHARE_REG_TIME = "share_reg_time";
	public static final String KEY_SHARE_IS_REG = "share_is_reg";

}
