// Stand-in for the AppLovin MAX SDK (com.applovin.sdk.AppLovinSdkConfiguration).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    boolean isTestModeEnabled();
}
