package com.welritia.mindioffline;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.utils.CenteredImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view whose text may hold image tokens such as "Get 500 [img src=chips_icon/]": each token
 * whose name is a drawable is shown as that drawable, centred on the text line.
 */
public class TextViewWithImages extends AppCompatTextView {
    private static final Pattern IMAGE_TOKEN = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        addImages(getContext(), spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * Replaces every token naming a known drawable with a CenteredImageSpan; tokens naming no
     * drawable stay as text. Returns whether any span was added.
     */
    public static boolean addImages(Context context, Spannable spannable) {
        boolean hasChanges = false;
        Matcher matcher = IMAGE_TOKEN.matcher(spannable);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            boolean set = true;
            for (CenteredImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), CenteredImageSpan.class)) {
                if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                    spannable.removeSpan(span);
                } else {
                    set = false;
                    break;
                }
            }
            if (set) {
                hasChanges = true;
                spannable.setSpan(new CenteredImageSpan(context, resId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return hasChanges;
    }
}
