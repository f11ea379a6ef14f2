/*
 * Forwards ViewPager page selections to a how-to-play activity so it can update its page dots.
 * Scroll and scroll-state events do nothing. The mode picks the type that host is cast to: 0 means
 * Activity_HowToPlay and any other value means Activity_HowToPlay_port. The activity passed to the
 * constructor must therefore match the mode, or onPageSelected throws ClassCastException.
 */
package app.ludo.listeners;

import androidx.viewpager.widget.ViewPager;

import com.welritia.ludo.activity.Activity_HowToPlay;
import com.welritia.ludo.activity.Activity_HowToPlay_port;
import com.welritia.mindioffline.BaseGameActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final BaseGameActivity host;

    public PageChangeListener(BaseGameActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    private void handlePageIdle(int state) {
    }

    private void handlePageIndex(int position) {
    }

    private void handlePageScroll(float positionOffset, int position, int positionOffsetPixels) {
    }

    private void handlePageOffset(float offset, int index, int pixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        int mode = this.mode;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int mode = this.mode;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int mode) {
        BaseGameActivity baseGameActivity = this.host;
        switch (this.mode) {
            case 0:
                int size = Activity_HowToPlay.cleanMode2;
                Activity_HowToPlay howToPlay = (Activity_HowToPlay) baseGameActivity;
                howToPlay.updatePageDots(mode);
                return;
            default:
                int size2 = Activity_HowToPlay_port.cleanMode2;
                Activity_HowToPlay_port howToPlayPort = (Activity_HowToPlay_port) baseGameActivity;
                howToPlayPort.updatePageDots(mode);
                return;
        }
    }
}
