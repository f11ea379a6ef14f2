// Stand-in for the ironSource SDK's internal ad-load listener (com.ironsource.yi) that
// app.ads.loader.AdLoaderTask hands to the banner, interstitial or rewarded loader. Nothing reports to it here.
package com.ironsource;

public final class yi {
}
