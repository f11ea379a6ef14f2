package com.utils;

import com.androidnetworking.error.ANError;

/**
 * Completion callback: the data string on success, or the ANError on failure. ApiCall reports its
 * failures as run("Error"), so error is optional.
 */
public interface ICallback {
    void run(String data);
    default void error(ANError error) {
    }
}
