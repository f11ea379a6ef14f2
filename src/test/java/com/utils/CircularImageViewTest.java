package com.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The avatar is cut to the largest circle that fits, inside a ring of the border width and
 * colour; the corners stay empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularImageViewTest {

    @Test
    public void imageIsCutToACircleInsideTheBorder() {
        CircularImageView avatar = new CircularImageView(RuntimeEnvironment.getApplication());
        ColorDrawable picture = new ColorDrawable(Color.BLUE);
        picture.setBounds(0, 0, 40, 40);
        avatar.setImageDrawable(picture);
        avatar.setBorderWidth(10);
        avatar.setBorderColor(Color.GREEN);
        avatar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        avatar.layout(0, 0, 100, 100);

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));

        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        assertEquals(Color.GREEN, bitmap.getPixel(50, 4));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(3, 3));

        // after the circle's copy is dropped the next draw makes it again
        avatar.destroyBitmap();
        Bitmap again = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(again));
        assertEquals(Color.BLUE, again.getPixel(50, 50));
    }
}
