/*
 * Checks connectivity asynchronously: hasInternetConnection returns a Single that, on each
 * subscription, scans every network the ConnectivityManager reports on an io thread. It delivers
 * true as soon as one network is CONNECTED, and false otherwise, on the main thread.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class NetworkUtil {
    private static PublishSubject<Boolean> connectionChanged;
    private static boolean isConnected = false;

    static {
        connectionChanged = PublishSubject.create();
    }

    public static Single<Boolean> hasInternetConnection(final Activity activity) {
        // This local Callable hides the static isConnected field inside the method.
        Callable<Boolean> isConnected = () -> {
            try {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo[] allNetworks = cm.getAllNetworkInfo();
                    if (allNetworks != null) {
                        for (int i = 0; i < allNetworks.length; i++) {
                            if (allNetworks[i].getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Reached when the manager or its list is null, when no network is connected, or when
            // the lookup throws.
            return false;
        };

        // run the check on the io scheduler, deliver the result on the main thread
        return Single.fromCallable(isConnected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
