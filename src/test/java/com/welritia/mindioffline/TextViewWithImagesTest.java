/*
 * Checks that TextViewWithImages swaps "[img src=.../]" tokens for CenteredImageSpan images only
 * when the name matches a drawable, and that the text itself stays unchanged.
 */
package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;

import org.robolectric.RuntimeEnvironment;

import com.utils.CenteredImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TextViewWithImages shows each "[img src=name/]" token that names a drawable as a centred image
 * over exactly the token's characters, and leaves other text and unknown names as text.
 */
@RunWith(RobolectricTestRunner.class)
public class TextViewWithImagesTest {

    @Test
    public void tokensNamingDrawablesBecomeCentredImages() {
        Context context = RuntimeEnvironment.getApplication();
        TextViewWithImages view = new TextViewWithImages(context);
        // The name must match a drawable present in the test's resources for a span to be made.
        String token = "[img src=abc_btn_check_to_on_mtrl_000/]";
        view.setText("Get 500 " + token + " now");

        Spanned text = (Spanned) view.getText();
        CenteredImageSpan[] spans = text.getSpans(0, text.length(), CenteredImageSpan.class);
        assertEquals(1, spans.length);
        // 8 is the length of "Get 500 ", so the span begins at the token's opening bracket.
        assertEquals(8, text.getSpanStart(spans[0]));
        assertEquals(8 + token.length(), text.getSpanEnd(spans[0]));
        // The image is a span over the token's characters; the characters themselves stay in the
        // text.
        assertEquals("Get 500 " + token + " now", text.toString());
    }

    @Test
    public void unknownNamesAndPlainTextStayText() {
        Context context = RuntimeEnvironment.getApplication();
        TextViewWithImages view = new TextViewWithImages(context);
        // No drawable has this name, so the token is left as plain text with no span.
        view.setText("Free 100 chips [img src=no_such_drawable_name/]");

        Spanned text = (Spanned) view.getText();
        assertEquals(0, text.getSpans(0, text.length(), CenteredImageSpan.class).length);
    }
}
