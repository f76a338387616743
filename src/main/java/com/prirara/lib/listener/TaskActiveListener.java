/*
 * Callback that receives a coin amount together with a Context.
 */
package com.prirara.lib.listener;

import android.content.Context;

public interface TaskActiveListener {
    void onReward(Context context, int coin);
}
