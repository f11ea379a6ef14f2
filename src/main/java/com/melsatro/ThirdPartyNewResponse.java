/*
 * Response model for a banner/advert fetch: a status string, a base URL and a map from placement
 * key strings to lists of Advertise. The public constants list key strings in bottom, result and
 * play groups per game, plus two dashboard keys. getData returns the map raw-typed, and toString
 * renders the whole response as JSON.
 */
package com.melsatro;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ThirdPartyNewResponse {
    /**
     * Each game group follows the pattern <prefix>_bottom_banner, <prefix>_result_banner and
     * <prefix>_play_banner.
     */
    public static final String KACHU_FUL_BOTTOM_BANNER = "kachu_ful_bottom_banner";
    public static final String KACHU_FUL_RESULT_BANNER = "kachu_ful_result_banner";
    public static final String KACHU_FUL_PLAY_BANNER = "kachu_ful_play_banner";

    /**
     * The ANDAR_BAHAR constant names hold strings with the "welletia_" prefix, so match on the
     * stored value, not on the constant name.
     */
    public static final String ANDAR_BAHAR_BOTTOM_BANNER = "welletia_bottom_banner";
    public static final String ANDAR_BAHAR_RESULT_BANNER = "welletia_result_banner";
    public static final String ANDAR_BAHAR_PLAY_BANNER = "welletia_play_banner";

    public static final String MINDI_BOTTOM_BANNER = "mindi_bottom_banner";
    public static final String MINDI_RESULT_BANNER = "mindi_result_banner";
    public static final String MINDI_PLAY_BANNER = "mindi_play_banner";

    public static final String KALI_TIDI_BOTTOM_BANNER = "kali_tidi_bottom_banner";
    public static final String KALI_TIDI_RESULT_BANNER = "kali_tidi_result_banner";
    public static final String KALI_TIDI_PLAY_BANNER = "kali_tidi_play_banner";

    /**
     * Only a bottom key is defined for this game; there are no result or play keys for it.
     */
    public static final String LUDO_BOTTOM_BANNER = "ludo_bottom_banner";
    public static final String DASH_BANNER = "dash_banner";
    public static final String DASH_BUTTON = "dash_button";

    @SerializedName("status")
    private String status;
    /**
     * Read from the JSON key "S3_URL" and returned as is by getS3BaseUrl.
     */
    @SerializedName("S3_URL")
    private String s3BaseUrl;
    /**
     * Gson builds a HashMap whose values are List<Advertise> from the field's generic type. A
     * HashMap keeps no key order.
     */
    @SerializedName("data")
    private HashMap<String, List<Advertise>> data;

    /**
     * The raw HashMap return type drops the generics, so callers must cast each value to a List of
     * Advertise.
     */
    public final HashMap getData() {
        return data;
    }

    public final String getS3BaseUrl() {
        return s3BaseUrl;
    }

    @NonNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }
}
