/*
 * Declares a broadcast receiver with a context field, whose receive callback takes no action on
 * any intent.
 */
package com.k3k.device.extend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkRSSBroadcastReceiver extends BroadcastReceiver {
    private Context mContext;
    
    private void getWifiInfo() {
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
