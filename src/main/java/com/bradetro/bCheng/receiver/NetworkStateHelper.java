/*
 * Enum singleton that keeps one connectivity broadcast receiver on the application context and
 * holds the list its listeners live in. init must run first, because registerReceiver does nothing
 * while mContext is null. mRegistered guards against registering or unregistering twice, and the
 * activity-start callback registers the receiver again after unReciver.
 */
package com.bradetro.bCheng.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the one NetReceiver for connectivity changes and its listener list. unReciver() stops it
 * while the app is in the background; it is registered again when a screen starts or a listener
 * is added.
 */
public enum NetworkStateHelper {
    INSTANCE;

    private final List<NetReceiver.IOnNetworkStateChangedListener> mListeners = new ArrayList<>();
    /**
     * The receiver is built on this same list object, so the clear() in init acts on the list the
     * receiver was given.
     */
    private final NetReceiver mReceiver = new NetReceiver(mListeners);
    private Context mContext;
    private boolean mRegistered;

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Any activity start registers the receiver again after unReciver. registerReceiver
            // does nothing when the receiver is already registered, so repeated starts add no
            // second registration.
            registerReceiver();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Starts a fresh fan-out on this application: no listeners, receiver registered.
     */
    public void init(Context context) {
        // Clears out an earlier init before switching context, so calling init twice leaves no
        // receiver or lifecycle callbacks on the old context.
        unReciver();
        if (mContext instanceof Application) {
            ((Application) mContext).unregisterActivityLifecycleCallbacks(mCallbacks);
        }
        mListeners.clear();
        // The application context outlives activities, so the receiver and callbacks are not tied
        // to the lifecycle of the caller.
        mContext = context.getApplicationContext();
        if (mContext instanceof Application) {
            ((Application) mContext).registerActivityLifecycleCallbacks(mCallbacks);
        }
        registerReceiver();
    }

    public void register(NetReceiver.IOnNetworkStateChangedListener listener) {
        mReceiver.addListener(listener);
        // Adding a listener also registers the receiver again if unReciver had stopped it.
        registerReceiver();
    }

    public void unregister(NetReceiver.IOnNetworkStateChangedListener listener) {
        // The receiver stays registered even when no listeners remain.
        mReceiver.removeListener(listener);
    }

    private void registerReceiver() {
        if (mContext != null && !mRegistered) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mRegistered = true;
        }
    }

    public void unReciver() {
        if (mRegistered) {
            // The flag is cleared before the call so that the state reads as unregistered even if
            // it throws. An IllegalArgumentException for a receiver the context does not hold is
            // only logged.
            mRegistered = false;
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
