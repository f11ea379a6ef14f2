/*
 * Runnable that starts an image load for ConnectionController's activity, chosen by kind. Kind 0
 * loads the player's own picture, kind 1 loads the VIP store avatar, and any other kind throws
 * AssertionError quoting the held message's what. Each load reports back through a QuestHelper
 * built with this task and 5.
 */
package app.network.events;

import android.net.Uri;
import android.os.Message;

import app.quest2.QuestHelper;

import com.utils.Logger;
import com.utils.PreferenceManager;

public final class ProfilePicTask implements Runnable {
    public final int kind;
    public final Message message;

    public ProfilePicTask(final Message message, final int i) {
        this.kind = i;
        this.message = message;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                Logger.e("Connection", "run: SP :: profilePic :: " + PreferenceManager.getProfile_pic());
                Logger.e("Connection", "run: SP :: profilePath :: " + PreferenceManager.GetUserPicture());
                if (PreferenceManager.GetUserPicture().equals("") && PreferenceManager.getProfile_pic() != 0) {
                    final Uri imageUri = Uri.parse("android.resource://" + ConnectionController.activity.getPackageName() + "/"
                            + PreferenceManager.getProfile_pic());
                    new ImageRequest(ConnectionController.activity, imageUri.toString(), false, false)
                            .load(new QuestHelper(this, 5));
                } else {
                    new ImageRequest(ConnectionController.activity, PreferenceManager.GetUserPicture(), true, false)
                            .load(new QuestHelper(this, 5));
                }
                return;
            case 1:
                // The avatar URL is the S3 base URL and the stored avatar value joined with no
                // separator, so any slash must already be in one of them.
                new ImageRequest(ConnectionController.activity, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar(), false, true)
                        .load(new QuestHelper(ProfilePicTask.this, 5));
                return;
            case 2:
                // The held message is read only on these two error paths, so only kinds 0 and 1 do
                // real work.
                throw new AssertionError("Unknown handler message received: " + message.what);
            default:
                throw new AssertionError("Unhandled stats message." + message.what);
        }
    }
}
