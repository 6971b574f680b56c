package com.talverel.pingtools.bc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener on each connectivity broadcast whether a network is available.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkAvailable();

        void onNetworkLost();
    }

    private final NetworkChangeListener listener;

    /**
     * onReceive calls the listener without a null check.
     */
    public NetworkReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The current state is read instead of the intent, so any broadcast received triggers a
        // fresh check.
        if (isNetworkAvailable(context)) {
            listener.onNetworkAvailable();
        } else {
            listener.onNetworkLost();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return EUGeneralClass.isOnline(context);
    }
}
