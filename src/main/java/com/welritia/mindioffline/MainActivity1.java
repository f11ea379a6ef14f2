/*
 * Sets the activity_main1 layout as this screen's content on creation and adds no other behaviour.
 */
package com.welritia.mindioffline;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
    }
}
