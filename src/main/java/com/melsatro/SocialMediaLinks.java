/*
 * Serializable holder for the list of SocialMedia entries plus a toLaunch flag. cancelLaunch
 * clears the flag, and toString gives the Gson JSON form.
 */
package com.melsatro;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class SocialMediaLinks implements Serializable {
    private boolean toLaunch;
    private List<SocialMedia> data;

    public final List getData() {
        return this.data;
    }

    public final boolean isToLaunch() {
        return this.toLaunch;
    }

    /**
     * This is a one-way switch: no method here sets toLaunch back to true.
     */
    public final void cancelLaunch() {
        this.toLaunch = false;
    }

    @NonNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }
}
