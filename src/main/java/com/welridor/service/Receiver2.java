/*
 * A broadcast receiver whose onReceive returns at once, ignoring context and intent.
 */
package com.welridor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
