/*
 * Callback with no arguments or result; implementers supply the action.
 */
package com.utils;

public interface OnDialogClick {
    public abstract void onClick();
}
