/*
 * Single-method callback that receives the View that was clicked.
 */
package com.melsatro;

import android.view.View;

public interface OnButtonClick {

    void onClickAction(View view);
}
