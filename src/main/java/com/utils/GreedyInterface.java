/*
 * Three-way result callback: a string when available, nothing when unavailable, or an error
 * message.
 */
package com.utils;

public interface GreedyInterface {
    void onAvailable(String greedy);
    void onUnavailable();
    void onError(String error);
}
