package com.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the chooseServer reply, which the server sends (with new_encryption=1) as the Base64 of
 * its UTF-8 JSON text.
 */
public class CustomDecoder {

    /**
     * Text that is not Base64 (the "Error" reply of a failed request, say) comes back as it is, so
     * the caller's JSON parse is what rejects it.
     */
    public static String decode(String data) {
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return data;
        }
    }
}
