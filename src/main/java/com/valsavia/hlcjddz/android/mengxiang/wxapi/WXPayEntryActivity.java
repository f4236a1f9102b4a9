/*
 * Extends the same QGWXEntryActivity as WXEntryActivity with no overrides, so both behave
 * identically.
 */
package com.valsavia.hlcjddz.android.mengxiang.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXPayEntryActivity extends QGWXEntryActivity {

}
