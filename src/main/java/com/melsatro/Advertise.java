/*
 * Data model for one advertisement entry: it holds an id, link, image, user-id key and icon, each
 * filled from the JSON key given in its SerializedName annotation. Read-only getters expose the
 * fields, and toString renders the object back to JSON.
 */
package com.melsatro;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Advertise {

    @SerializedName("id")
    private String id;
    @SerializedName("link")
    private String link;
    @SerializedName("image")
    private String image;
    @SerializedName("userIdKey")
    private String userIdKey;
    @SerializedName("icon")
    private String icon;

    public final String getIcon() {
        return icon;
    }

    public final String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }

    public final String getUserIdKey() {
        return userIdKey;
    }




    @NonNull
    @Override
    public final String toString() {
        // A new Gson instance is created on each call. Under Gson's defaults, null fields are left
        // out of the output, so the JSON can have fewer than five keys.
        return new Gson().toJson(this);
    }
}
