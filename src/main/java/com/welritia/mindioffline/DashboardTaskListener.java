/*
 * Listens to Google Play tasks for the dashboard, with action choosing the role. With action 0 it
 * waits for the Firebase remote config fetch, logs the outcome and, on success, applies the config
 * to the screen. With any other action it takes a task whose result is a token string, stores it,
 * shows a token button in test mode and syncs data when the network is up. onSuccess handles a
 * separate task whose result is an Intent and launches it for a result.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.PreferenceManager;

public final class DashboardTaskListener implements OnCompleteListener, OnSuccessListener {
  /**
   * action selects the onComplete branch; screen is the dashboard the results are applied to.
   */
  public final int action; public final DashBoard_Screen screen;

    public DashboardTaskListener(DashBoard_Screen dashboard, int n)
    {
        this.action=n;
        this.screen=dashboard;
    }

    @Override
    public void onComplete(Task task) {
        DashBoard_Screen screen=this.screen;
        int action=this.action;
        switch(action) {
            case 0:

                Logger.Print("Firebase remote >> calling default task :: " + task.isSuccessful() + "   ::" + screen.remoteConfig.toString());

                if(task.isSuccessful()) {
                    // Config is applied only on a successful fetch; on failure the screen keeps
                    // whatever values it already had.
                    screen.applyRemoteConfig(false);
                }

                return;
            default:
                // A failed token task returns before anything is stored, so the previous stored
                // token stays.
                if(!task.isSuccessful()) {
                    task.getException();
                    return;
                }

            String token = (String)task.getResult();
            PreferenceManager.setFcmToken(token);
            // In test mode the token is shown on a button whose click handler receives the token.
            if(GoogleAdsManager.isTestMode()) {
                screen.fcmTokenButton = (Button)screen.findViewById(2131362617);
                screen.fcmTokenButton.setVisibility(View.VISIBLE);
                screen.fcmTokenButton.setOnClickListener(new MultiActionClick(0,this,token));
            }

            // Data is pushed to the server only when the network is available at the moment the
            // token arrives.
            if(AppData.isNetworkAvailable(screen)) {
                ApiCall.syncDataToServer();
            }

            return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        DashBoard_Screen screen=this.screen;
        // The success result is cast to Intent, so this listener must only be attached to tasks
        // that yield an Intent.
        Intent intent=(Intent)o;
        screen.startActivityForResult(intent, 202020);
    }
}
