package com.greedygame.android.core.campaign.uii;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welritia.mindioffline.R;
import com.greedygame.android.commons.DisplayHelper;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.c.FrameConfiguration;
import com.greedygame.android.core.campaign.c.FrameState;

/**
 * Activity to be used for UII.
 */
public abstract class GGBaseActivity extends BaseActivity {

    public FrameLayout mContainer;
    public ImageView mClose;
    public FrameConfiguration mFrameConfiguration;
    public RelativeLayout mUiiFrame;

    /**
     * Requires mFrameConfiguration and mUiiFrame to be set. onCreate calls it only after both are
     * assigned.
     */
    public void changeOpacity() {
        // Changing the background color of the UII according to the frame configuration

        FrameState frameState = mFrameConfiguration.getFrameState();

        mUiiFrame.setBackgroundColor(DisplayHelper.getOpacityHexColor(frameState.getOpacity()));
    }

    /**
     * Called when the activity is first created. This is where you should do all of your normal
     * static set up--create views, bind data to lists, and so on. This method is passed a Bundle
     * object containing the activity's previous state, if that state was captured. Always followed
     * by onStart().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The return in BaseActivity.onCreate only leaves that method. This check stops the layout
        // setup here as well for restarted instances.
        if (isRestarted(savedInstanceState)) {
            finishActivity();
            return;
        }

        setContentView(R.layout.gg_uii_layout);
        // Applied after setContentView so the window keeps filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .MATCH_PARENT);

        mUiiFrame = (RelativeLayout) findViewById(R.id.gg_engagement_frame);
        mContainer = (FrameLayout) findViewById(R.id.gg_container);
        mClose = (ImageView) findViewById(R.id.close);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The "frames" extra must be supplied. Both changeOpacity and the frame click listener
            // read mFrameConfiguration.
            mFrameConfiguration = (FrameConfiguration) b.getSerializable("frames");
            changeOpacity();
        }

        mUiiFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame fills the window, so a tap outside the content closes the UII only
                // when the frame state is closable.
                if (mFrameConfiguration.getFrameState().isClosable()) {
                    // Pressing outside will dismiss UII
                    Logger.d("GGBseAc", "Finishing activity by close button");
                    finishActivity();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume so the flags are reapplied each time the activity returns to the
        // foreground. An instance finished inside onCreate never reaches onResume, so mUiiFrame is
        // inflated here.
        mUiiFrame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
