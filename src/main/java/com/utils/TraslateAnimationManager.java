/*
 * Builds a batch of identical TranslateAnimations with staggered start offsets. setObjects must
 * run first to allocate the array and record its size, and setPositions then fills every slot.
 */
package com.utils;

import android.view.animation.TranslateAnimation;

public class TraslateAnimationManager {


    private int offsetTime = 400;
    public TranslateAnimation[] TAnimation;
    private int size = 0;

    /**
     * Replaces the array and drops animations from earlier calls; a size of 0 makes setPositions
     * do nothing.
     */
    public void setObjects(int size) {
        this.TAnimation = new TranslateAnimation[size];
        this.size = size;
    }

    public void setPositions(float startX, float endX, float startY, float endY) {
        int offset = offsetTime;
        for (int i = 0; i < size; i++) {
            // Deltas are relative to the view: startX 100 and endX 300 move it 200 pixels right
            // over 500 ms, and fillAfter false returns it to its place afterwards.
            TAnimation[i] = new TranslateAnimation(0, endX - startX, 0,
                    endY - startY);
            TAnimation[i].setFillAfter(false);
            TAnimation[i].setDuration(500);
            TAnimation[i].setStartOffset(offset);
            // Offsets stagger by 40 ms: 400, 440, 480. Each call starts again from the base value.
            offset += 40;
        }
    }

}
