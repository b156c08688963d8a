/*
 * Tracks whether the device network is active and passes each change to registered listeners. The
 * constructor caches the current state and registers a connectivity broadcast receiver at once.
 * Each matching broadcast refreshes the cached flag and dispatches it to every listener. destroy
 * unregisters the receiver and drops all listeners, so call it when the observer is no longer
 * needed.
 */
package com.evmevio.weichat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Observable;
import android.net.ConnectivityManager;
import android.util.Log;

import com.almerel.weichat.util.NetworkUtils;

/**
 * 网络状态观察者.
 */
public class NetworkStateObserver extends Observable<NetworkStateObserver.NetworkStateListener> {


    private Context context;

    private boolean registered;

    private boolean networkActive;

    private ConnectivityManager connectivityManager;

    NetworkStateObserver(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkActive = NetworkUtils.isNetworkActive(this.context);
        Log.d("roamer", "mIsNetWorkActive:" + networkActive);
        // The receiver field is set by its initializer before this constructor body runs, so it is
        // not null here.
        this.context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            // State is read through the stored context, not the one passed with the broadcast.
            networkActive = NetworkUtils.isNetworkActive(NetworkStateObserver.this.context);
            dispatchNetworkState(networkActive);
        }
    };

    public void dispatchNetworkState(boolean isNetValid) {
        synchronized (mObservers) {
            // Walking backwards lets a listener unregister itself during its callback without the
            // loop skipping the listeners before it.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onNetworkStateChanged(isNetValid);
            }
        }
    }

    public void destroy() {
        // The registered flag stops a second destroy call from unregistering the receiver twice,
        // which Android rejects with an exception.
        if (registered && context != null) {
            context.unregisterReceiver(connectivityReceiver);
            registered = false;
        }
        unregisterAll();
    }

    public boolean isNetworkActive() {
        return networkActive;
    }

    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean isNetValid);
    }
}
