/*
 * Broadcast receiver that forwards every intent it receives, together with its context, to
 * MonitorHandler.handle and keeps no state of its own.
 */
package com.prirara.lib.self;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.MonitorHandler;

public final class MonitorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MonitorHandler.handle(context, intent);
    }
}
