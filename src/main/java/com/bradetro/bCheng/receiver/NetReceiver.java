/*
 * Turns connectivity broadcasts into calls on registered listeners. Each broadcast's NetworkInfo
 * is reduced to one of three states (wifi, mobile or none), and every listener receives the
 * matching callback. Listeners live in one list that is created on demand or shared with the
 * caller through the constructor. addListener keeps that list free of duplicates.
 */
package com.bradetro.bCheng.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NetReceiver extends BroadcastReceiver {

    /**
     * Marks the three state constants. With source retention and no members, it only documents
     * which ints are states.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NetState {
    }

    private static final int WIFI = 0;
    private static final int MOBILE = 1;
    private static final int NONE = 2;

    /**
     * May be null until a listener is added or the list constructor runs.
     */
    private List<IOnNetworkStateChangedListener> mListeners;


    public NetReceiver() {

    }
    /**
     * The given list is stored as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    public NetReceiver(List<IOnNetworkStateChangedListener> mListeners) {
        if (mListeners == null) {
            this.mListeners = new ArrayList<>();
        } else {
            this.mListeners = mListeners;
        }
    }

    public void addListener(IOnNetworkStateChangedListener listener) {
        if (mListeners == null) mListeners = new ArrayList<>();
        // Duplicates are ignored, so each listener gets exactly one callback per broadcast.
        if (mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
    }

    public void removeListener(IOnNetworkStateChangedListener listener) {
        if (mListeners == null || !mListeners.contains(listener)) {
            return;
        }
        mListeners.remove(listener);
    }

    public void removeAllListener() {
        if (mListeners != null) mListeners.clear();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listeners, the broadcast is ignored before its extras are read.
        if (mListeners == null || mListeners.size() <= 0) {
            return;
        }
        NetworkInfo info = null;
        if (intent != null) {
            info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        }
        // A broadcast without the network-info extra returns without any callback.
        if (info == null) {
            return;
        }
        @NetState int netState = getNetState(info);
        // Listeners should not add or remove themselves inside a callback, because these loops
        // walk the live list.
        switch (netState) {
            case WIFI:
                //change to WIFI
                for (IOnNetworkStateChangedListener listener : mListeners) {
                    listener.onChangeToWifi();
                }
                break;
            case MOBILE:
                //change to MOBILE
                for (IOnNetworkStateChangedListener listener : mListeners) {
                    listener.onChangeToMobile();
                }
                break;
            case NONE:
                //disconnected
                for (IOnNetworkStateChangedListener listener : mListeners) {
                    listener.onDisconnected();
                }
                break;
        }

    }

    private @NetState int getNetState(NetworkInfo info) {
        //change state
        @NetState int netState = NONE;
        // Only the CONNECTED state counts; connecting, suspended and other states all report NONE.
        if (info.getState() == NetworkInfo.State.CONNECTED) {
            // A connected network that is neither wifi nor mobile, for example ethernet, keeps the
            // NONE default, so listeners get onDisconnected.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                //CHANGE To WIFI
                netState = WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                //CHANGE TO MOBILE
                netState = MOBILE;
            }
        } else {
            //DISCONNECTED
            netState = NONE;
        }
        return netState;

    }

    /**
     * Implemented by observers; each handled broadcast calls exactly one of these methods on every
     * registered listener.
     */
    public interface IOnNetworkStateChangedListener {
        void onChangeToWifi();

        void onChangeToMobile();

        void onDisconnected();
    }

}
