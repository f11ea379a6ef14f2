/*
 * Robolectric tests of ScaleButtonEffect: each one lays out a plain view at a fixed pixel size
 * inside an mdpi activity, sends it synthetic touch events and reads back the view's scale after
 * the main looper has run. At mdpi one dp is one pixel, so the 5 dp inset is 5 px and every
 * expected factor below is an exact ratio of pixel sizes.
 */
package anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The press effect: a press shrinks the view, by 3% or, with cancel-on-move, by 5 dp on each side
 * of its longer edge; leaving the view while pressed or letting go restores it, and the click
 * still reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class ScaleButtonEffectTest {

    /**
     * The view is measured and laid out by hand so its width and height are fixed before the first
     * touch, because the expected scale factors are worked out from these sizes.
     */
    private static View laidOutView(int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        activity.setContentView(root);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /**
     * Sends one event straight to the view, then runs the main looper 300 ms forward so any scale
     * change or posted click has finished before the caller asserts.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pressShrinksByThreePercentAndReleaseRestoresAndClicks() {
        View view = laidOutView(200, 100);
        final int[] clicks = {0};
        ScaleButtonEffect effect = ScaleButtonEffect.attach(view);
        effect.setClickListener(v -> clicks[0]++);

        // The point (50, 50) lies inside the 200 by 100 view, so this is a press on it; 0.97 is
        // the 3% shrink, checked on both axes.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(0.97f, view.getScaleX(), 0.001f);
        assertEquals(0.97f, view.getScaleY(), 0.001f);

        touch(view, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(1.0f, view.getScaleX(), 0.001f);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void cancelOnMoveShrinksByFiveDpOfTheLongerEdge() {
        // Width 200 is the longer edge here, so it sets the factor rather than the 100 px height.
        View view = laidOutView(200, 100);
        ScaleButtonEffect.attach(view).enableCancelOnMove();

        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        // (200 - 2 * 5) / 200
        assertEquals(0.95f, view.getScaleX(), 0.001f);
    }

    @Test
    public void movingOffTheViewRestoresItBeforeTheRelease() {
        View view = laidOutView(200, 100);
        ScaleButtonEffect.attach(view).enableCancelOnMove();

        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        assertTrue(view.getScaleX() < 1.0f);
        // x = 250 is past the 200 px right edge, so this move leaves the view while it is still
        // pressed.
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);
        assertEquals(1.0f, view.getScaleX(), 0.001f);
    }

    @Test
    public void aGroupPressScalesAllItsViews() {
        View first = laidOutView(200, 100);
        View second = new View(first.getContext());
        ((FrameLayout) first.getParent()).addView(second, new FrameLayout.LayoutParams(100, 100));
        // The group is built straight from an array of views, and the test calls prepare and then
        // attachTouchListener itself before any touch.
        ScaleButtonEffect group = new ScaleButtonEffect(new View[]{first, second});
        group.prepare();
        group.attachTouchListener();

        // Only the first view is touched; the second, which gets no event, must still show the
        // 0.97 shrink.
        touch(first, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(0.97f, second.getScaleX(), 0.001f);
    }
}
