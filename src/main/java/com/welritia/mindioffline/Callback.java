/*
 * Hooks a caller implements to react to a cancel or show an alert.
 */
package com.welritia.mindioffline;

public interface Callback {
    void onCancel();

    void showAlert(String message, String title, boolean cancelable);
}
