/*
 * Builds error objects whose getDomain always returns "GMA". Two static factories, a and b, each
 * take an AdInfo and build the message from a fixed phrase plus the placement id. They pass an
 * args array of placementId, queryId and that message.
 */
package com.unity3d.scar.adapter.common;

import util.ResourceNameBuilder;
import metadata.AdInfo;

public final class a_2 extends h_2 {
    @Override
    public final String getDomain() {
        return "GMA";
    }

    
    public a_2(Enum errorCode, String message, Object[] args) {
        super(errorCode, message, args);
    }

    /**
     * Used when an ad is asked to show before it has loaded; the error code passed is
     * AD_NOT_LOADED_ERROR.
     */
    public static a_2 a(AdInfo adInfo) {
        String message = ResourceNameBuilder.concat("Cannot show ad that is not loaded for placement ", adInfo.placementId);

        return new a_2(b_2.AD_NOT_LOADED_ERROR, message, new Object[] {adInfo.placementId, adInfo.queryId, message});
    }

    /**
     * Same layout as a, but with the QUERY_NOT_FOUND_ERROR code and a message about missing
     * queryInfoMetadata.
     */
    public static a_2 b(AdInfo adInfo) {
        String message = ResourceNameBuilder.concat("Missing queryInfoMetadata for ad ", adInfo.placementId);

        return new a_2(b_2.QUERY_NOT_FOUND_ERROR, message, new Object[] {adInfo.placementId, adInfo.queryId, message});
    }
}
