/*
 * Adds no members of its own, so its behavior is entirely inherited from QGWXEntryActivity.
 */
package com.valsavia.hlcjddz.android.mengxiang.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity{


}
