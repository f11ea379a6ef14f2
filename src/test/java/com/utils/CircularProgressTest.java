/*
 * Draws a CircularProgress into a 100 by 100 bitmap using native graphics and samples one pixel in
 * each quarter around the centre (50, 50). In pie style with a red foreground, a value of 0.25
 * must colour only the top-right sample. That single result pins both the start at the top and the
 * clockwise direction. Values above 1 and below 0 must draw as a full pie and an empty one.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The turn timer fills the share of the turn that is left, clockwise from the top: a quarter left
 * covers the top-right quarter of the pie and nothing else.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularProgressTest {

    /**
     * Exact 100-pixel measure and layout give the view its size before draw, since the test builds
     * it outside any window.
     */
    private static Bitmap draw(CircularProgress progress) {
        progress.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        progress.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        progress.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void aQuarterLeftFillsTheTopRightQuarter() {
        CircularProgress progress = new CircularProgress(RuntimeEnvironment.getApplication());
        progress.setPieStyle(true);
        progress.setForegroundColor(Color.RED);
        progress.setValue(0.25f);

        Bitmap bitmap = draw(progress);
        // (70, 30) lies right of and above the centre, so it is inside the first quarter clockwise
        // from the top.
        assertEquals(Color.RED, bitmap.getPixel(70, 30));
        // (30, 30) is the top-left quarter; had the fill run counter-clockwise, this pixel would
        // be red instead.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(30, 30));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(70, 70));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(30, 70));
    }

    @Test
    public void valuesBeyondTheTurnAreClampedToAFullOrEmptyRing() {
        CircularProgress progress = new CircularProgress(RuntimeEnvironment.getApplication());
        progress.setPieStyle(true);
        progress.setForegroundColor(Color.RED);

        progress.setValue(1.5f);
        Bitmap full = draw(progress);
        // (30, 70) is bottom-left, the last quarter clockwise, so it is red only when the whole
        // turn is filled; 1.5 draws as 1.
        assertEquals(Color.RED, full.getPixel(30, 70));

        progress.setValue(-0.2f);
        Bitmap empty = draw(progress);
        // (70, 30) is the first quarter to fill, so it staying clear shows -0.2 draws as 0.
        assertEquals(Color.TRANSPARENT, empty.getPixel(70, 30));
    }
}
