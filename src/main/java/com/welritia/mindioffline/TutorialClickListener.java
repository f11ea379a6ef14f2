/*
 * Starts a tutorial game when clicked, picking the tutorial screen from the activity's menuMode.
 * The shared deck is set to 1 before launch, and both paths pass the extra "TUT" set to 1.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

import com.welritia.kachufull.Playingkachututorial;
import com.welritia.kalinitidi.PlayingActivity;

public final class TutorialClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public TutorialClickListener(ApplicationActivity applicationActivity) {
        this.activity = applicationActivity;
    }

    @Override
    public void onClick(View view) {
        int i;
        ApplicationActivity applicationActivity = this.activity;
        // menuMode 1 opens Playingkachututorial with a left-to-right entry animation. Any other
        // value opens PlayingActivity with a right-to-left one.
        if (applicationActivity.menuMode == 1) {
            Intent intent = new Intent(applicationActivity.getApplicationContext(), Playingkachututorial.class);
            intent.putExtra("TUT", 1);
            applicationActivity.appData.deck = 1;
            applicationActivity.startActivity(intent);
            i = R.anim.left_to_right;
        } else {
            Intent intent2 = new Intent(applicationActivity.getApplicationContext(), PlayingActivity.class);
            intent2.putExtra("TUT", 1);
            applicationActivity.appData.deck = 1;
            applicationActivity.startActivity(intent2);
            i = R.anim.right_to_left;
        }
        // The chosen animation is the entering one, and 0 means the current screen has no exit
        // animation. It is called right after startActivity so that it applies to this launch.
        applicationActivity.overridePendingTransition(i, 0);
    }
}
