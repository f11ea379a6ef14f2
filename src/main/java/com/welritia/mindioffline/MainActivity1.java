package com.welritia.mindioffline;

import android.os.Bundle;

import l.b.c.v_2;

public class MainActivity1 extends v_2 {

    /**
     * Only shows the activity_main1 layout and keeps no state of its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
    }
}
