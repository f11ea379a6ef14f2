/*
 * Callback contract that receives an event id together with its payload as a string.
 */
package com.utils;

public interface EventHandler {
    public void onEventReceived(String jsonObject, String eventId);
}
