package com.welritia.mindioffline;

import com.google.gson.reflect.TypeToken;
import com.melsatro.SocialMediaLinks;

/**
 * Keeps the SocialMediaLinks type at runtime for Gson deserialization.
 */
class DashBoard_Screen$4 extends TypeToken<SocialMediaLinks> {
    public DashBoard_Screen$4() {
    }
}
