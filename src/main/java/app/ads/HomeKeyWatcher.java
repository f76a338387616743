/*
 * Detects Home key presses by listening for the system's close-system-dialogs broadcast and
 * checking its reason extra for the home-key value. The receiver and filter are built once in the
 * constructor, and the receiver only gets broadcasts between register and unregister. unregister
 * must follow a register on the same context, because Android throws for a receiver that is not
 * registered. The listener can be set or replaced at any time and is read on each broadcast.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class HomeKeyWatcher {

    private Context context;

    private IntentFilter filter;
    private HomeKeyReceiver receiver;

    private HomeKeyListener homeKeyListener;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        receiver = new HomeKeyReceiver();
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void setHomeKeyListener(HomeKeyListener homeKeyListener) {
        this.homeKeyListener = homeKeyListener;
    }

    class HomeKeyReceiver extends BroadcastReceiver {

        /**
         * Extra key, and the value it carries, when Home closes the system dialogs.
         */
        final String reasonKey = "reason";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    if (homeKeyListener != null) {
                        if (reason.equals(homeKeyValue)) {
                            homeKeyListener.onHomeKey();
                        }
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {
        public void onHomeKey();
    }
}
