/*
 * Turns on AppData strict mode before the activity is created, shows a blank layout, then opens
 * LoginActivity.
 */
package com.welritia.mindioffline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.utils.AppData;

public class BlankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppData.strictmode();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        // Posting defers the start until onCreate has returned and the layout is set.
        new Handler().post(new Runnable() {
            public void run() {
                Intent startshowscreen = new Intent(BlankActivity.this,
                        LoginActivity.class);
                startActivity(startshowscreen);
            }
        });
    }
}
