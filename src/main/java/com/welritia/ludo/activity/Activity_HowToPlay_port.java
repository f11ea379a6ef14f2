/*
 * Portrait form of the eight-page help screen, with the same immersive full-screen setup. The
 * close button, the dot sizes and their spacing are scaled from the 720 by 1280 design grid. It
 * uses the portrait layout, a FinishClickListener on the close button, and mode 1 for the pager
 * adapter and page listener. updatePageDots and onWindowFocusChanged keep the dot highlight and
 * immersive mode in step with paging and focus.
 */
package com.welritia.ludo.activity;

import com.welritia.mindioffline.R;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ludo.listeners.FinishClickListener;
import app.ludo.listeners.HowToPlayPagerAdapter;
import app.ludo.listeners.PageChangeListener;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.SystemUiVisibilityListener;
import com.utils.AppData;

public class Activity_HowToPlay_port extends BaseGameActivity {

	public static int cleanMode2 = 8;
	public ViewPager pager;
	/**
	 * Holds eight dots that pair one to one with the pager's pages and with the ids p_dot0 to
	 * p_dot7.
	 */
	public final ImageView[] pager_dot = new ImageView[8];

    public int sdkVersion;

    public Activity_HowToPlay_port() {
        // Makes sure the shared AppData instance exists
        AppData.getInstance();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A failed inflation closes the activity and returns early, so later lookups never run
        // against a missing layout.
        try {
            setContentView(R.layout.activity_how_to_play_port);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        sdkVersion = Build.VERSION.SDK_INT;

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 9));

        Button btn_close = (Button) findViewById(R.id.btn_close);

        btn_close.setOnClickListener(new FinishClickListener(this));

        pager = (ViewPager) findViewById(R.id.pager);

		int height = 1280;
		int width = 720;

        // The close button is square: 35 design units across a 720-unit width, so a 1080-wide
        // screen gives 52 pixels after integer division.
        int imgWid = (AppData.Width * 35) / width;

		FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) btn_close.getLayoutParams();
		param.height = imgWid;
		param.width = imgWid;

        View c_dotholder = findViewById(R.id.dotholder);
		param = (FrameLayout.LayoutParams) c_dotholder.getLayoutParams();
		// The bottom margin scales with screen height: a height of 1920 gives 1920*90/1280 = 135
		// pixels.
		param.bottomMargin = (AppData.Height * 90) / height;

		pager_dot[0] = (ImageView) findViewById(R.id.p_dot0);
		pager_dot[1] = (ImageView) findViewById(R.id.p_dot1);
		pager_dot[2] = (ImageView) findViewById(R.id.p_dot2);
		pager_dot[3] = (ImageView) findViewById(R.id.p_dot3);
		pager_dot[4] = (ImageView) findViewById(R.id.p_dot4);
		pager_dot[5] = (ImageView) findViewById(R.id.p_dot5);
        pager_dot[6] = (ImageView) findViewById(R.id.p_dot6);
        pager_dot[7] = (ImageView) findViewById(R.id.p_dot7);

		// At a width of 1080, dots are 18 pixels with 9-pixel gaps; the first dot gets no gap.
		int dotwid = (AppData.Width * 12) / width;

		for (int cnt = 0; cnt < pager_dot.length; cnt++) {
			LinearLayout.LayoutParams dotParam = (LinearLayout.LayoutParams) pager_dot[cnt].getLayoutParams();
			dotParam.height = dotwid;
			dotParam.width = dotwid;

			if (cnt != 0)
				dotParam.leftMargin = (dotwid * 6) / 12;
		}

		pager.setAdapter(new HowToPlayPagerAdapter(Activity_HowToPlay_port.this, 1));
		// The pager starts on page 0, so dot 0 is highlighted before the first page change.
		updatePageDots(0);
		pager.setOnPageChangeListener(new PageChangeListener(this, 1));

	}

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Restores immersive mode each time the window regains focus, because the system clears
        // these flags when bars are revealed.
        if ((sdkVersion >= Build.VERSION_CODES.KITKAT) && hasFocus)  {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

	/**
	 * Exactly one dot is highlighted for any page from 0 to 7; other values leave all dots plain.
	 */
	public final void updatePageDots(int page) {
		for (int cnt = 0; cnt < pager_dot.length; cnt++) {
			if (cnt == page) {
				pager_dot[page].setBackgroundResource(R.drawable.circle_hrelp);
			} else {
				pager_dot[cnt].setBackgroundResource(R.drawable.circle_help);
			}

		}
	}

}
