// Stand-in for the Unity Ads GMA/SCAR interstitial ad handler (com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler)
// through which the adapter's loader interface com.unity3d.scar.adapter.common.e_2 reports a load. Nothing
// is loaded here, so it has no members.
package com.unity3d.services.ads.gmascar.handlers;

public final class ScarInterstitialAdHandler {
}
