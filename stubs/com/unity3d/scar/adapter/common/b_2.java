// Stand-in for the Unity Ads SCAR adapter's error codes (com.unity3d.scar.adapter.common.b_2): only the two
// codes the adapter's GMA error a_2 reports.
package com.unity3d.scar.adapter.common;

public enum b_2 {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
