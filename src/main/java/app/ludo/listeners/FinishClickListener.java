/*
 * Click handler that finishes the activity given to its constructor and then replaces its exit
 * transition with no incoming animation and the platform's slide-out-right animation.
 */
package app.ludo.listeners;

import android.app.Activity;
import android.view.View;

import com.welritia.ludo.activity.Activity_HowToPlay_port;

public final class FinishClickListener implements View.OnClickListener {
    public final Activity_HowToPlay_port activity;

    public FinishClickListener(Activity_HowToPlay_port starVo) {
        this.activity = starVo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Activity howToPlayPort = activity;
        howToPlayPort.finish();
        // This must run right after finish() so it applies to this activity's closing transition.
        // The 0 means the screen underneath gets no animation.
        howToPlayPort.overridePendingTransition(0, android.R.anim.slide_out_right);
    }
}
