// Stand-in for the SwagPoints progress widget (named com.utils.SwagPoints where the app uses it): a
// horizontal bar showing points between min and max, moved in steps.
package com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SwagPoints extends ProgressBar {
    private int step = 1;

    public SwagPoints(Context context) {
        this(context, null);
    }

    public SwagPoints(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public int getPoints() {
        return getProgress();
    }

    /** shows points, rounded down to a whole step above min and kept within min..max */
    public void setPoints(int points) {
        int min = getMin();
        int p = Math.max(min, Math.min(getMax(), points));
        setProgress(min + (p - min) / step * step);
    }
}
