/*
 * Handles a tap on one of the dashboard's social media links, chosen by a fixed index into its
 * link list. A tap less than one second after the last is ignored. When the network is available,
 * the listener raises the pending-reward flag, logs an event, marks the link collected and opens
 * its URL with an ACTION_VIEW intent; otherwise it clears the flag and shows a no-internet dialog.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.melsatro.SocialMedia;
import com.utils.AppData;

import java.util.Locale;

public final class SocialMediaClickListener implements android.view.View.OnClickListener {

    /**
     * Position in socialMediaLinks' data list; it is read three times per tap, so the list must
     * not change under it.
     */
    public final int index;
    public final DashBoard_Screen dashBoard;

    public SocialMediaClickListener(DashBoard_Screen dashBoard, int index) {
        this.dashBoard = dashBoard;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        String non_buyFirebaseData1;
        int index = this.index;
        try {
            Handler handler = DashBoard_Screen.handler;
            DashBoard_Screen screen = dashBoard;
            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000L) {
            	// The timestamp is updated before the network check, so offline taps are also
            	// debounced. A tap at 5000 ms followed by one at 5800 ms gives 800 < 1000, and the
            	// second is ignored.
            	screen.lastClickTime = SystemClock.elapsedRealtime();
            	screen.musicManager.buttonClick();
                if (AppData.isNetworkAvailable(screen)) {
                	screen.isSocialRewardPending = true;
                    // A platform named "Video" yields "social_media_popup_video_button";
                    // Locale.ROOT keeps the lowercasing the same on every device locale.
                    non_buyFirebaseData1 = "social_media_popup_" + ((SocialMedia) screen.socialMediaLinks.getData().get(index)).getPlatform().toLowerCase(Locale.ROOT) + "_button";
                    screen.appData.firebaseEvents(non_buyFirebaseData1);
                    ((SocialMedia) screen.socialMediaLinks.getData().get(index)).markCollected();
                    Uri uri = Uri.parse(((SocialMedia) screen.socialMediaLinks.getData().get(index)).getLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    screen.startActivity(intent);
                } else {
                	screen.isSocialRewardPending = false;
                    non_buyFirebaseData1 = "No network is available. Please check your network connections.";
                    screen.showErrorDialog(non_buyFirebaseData1, "No Internet Available", false);
                }
            }
        } catch (Exception e2) {
            // Any exception, such as a bad index or no app to open the link, is printed and the
            // tap is otherwise dropped.
            e2.printStackTrace();
        }
    }
}
