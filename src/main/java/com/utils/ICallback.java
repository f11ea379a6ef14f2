package com.utils;

import com.androidnetworking.error.ANError;

/**
 * Completion callback: the data string on success, or the ANError on failure.
 */
public interface ICallback {
    void run(String data);
    void error(ANError error);
}
