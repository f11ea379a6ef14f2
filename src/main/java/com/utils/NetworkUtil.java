package com.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

import subjects.ConnectionStatus;

import reactive.InternetSingle;
import reactive.SchedulerType;

import mainthread.AndroidSchedulers;
import mainthread.MainThreadScheduler;

import checks.Checks;

import singles.CallableSource;
import singles.OperatorWrapper;

import schedulers.Schedulers;

public class NetworkUtil {
    private static ConnectionStatus connectionChanged;
    private static boolean isConnected = false;

    static {
        connectionChanged = new ConnectionStatus();
    }

    /**
     * Returns a single that emits true if any network reports CONNECTED. The check runs on the io
     * scheduler and the result is delivered on the main thread. A missing service or any exception
     * gives false.
     */
    public static InternetSingle hasInternetConnection(final Activity activity) {
        Callable<Boolean> isConnected = () -> {
            try {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo[] allNetworks = cm.getAllNetworkInfo();
                    if (allNetworks != null) {
                        // One connected network is enough. The loop returns on the first match.
                        for (int i = 0; i < allNetworks.length; i++) {
                            if (allNetworks[i].getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return false;
        };

        CallableSource source = new CallableSource(isConnected);
        SchedulerType ioScheduler = Schedulers.ioScheduler;
        Checks.requireNonNull(ioScheduler, "scheduler is null");
        // mode 1: run the check on the io scheduler
        OperatorWrapper subscribed = new OperatorWrapper(source, ioScheduler, 1);
        MainThreadScheduler mainThread = AndroidSchedulers.mainThread;
        // An unset main-thread scheduler fails here, when the single is built, not when it is
        // subscribed.
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // mode 0: deliver the result on the main thread
        return new OperatorWrapper(subscribed, mainThread, 0);
    }

}
