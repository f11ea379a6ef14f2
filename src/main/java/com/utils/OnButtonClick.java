/*
 * Callback receiving the View that was clicked.
 */
package com.utils;

import android.view.View;

public interface OnButtonClick {
    public abstract void onClickAction(View view);
}
