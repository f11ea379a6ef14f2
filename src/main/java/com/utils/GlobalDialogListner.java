/*
 * Base listener with empty default methods, so a subclass overrides only the button callbacks it
 * needs.
 */
package com.utils;

public abstract class GlobalDialogListner {

    public void onFirstButtonClick() {
    }

    public void onCloseButtonClick() {
    }

    public void onSecondButtonClick() {
    }

    public void onThirdButtonClick() {
    }

}
