// Stand-in for the AppLovin MAX SDK (com.applovin.sdk.AppLovinSdkInitializationConfiguration).
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkInitializationConfiguration {
    final List<String> testDeviceAdvertisingIds;

    private AppLovinSdkInitializationConfiguration(List<String> ids) {
        this.testDeviceAdvertisingIds = ids;
    }

    /**
     * This stub ignores the SDK key and the mediation provider set below; the library's
     * configuration keeps both.
     */
    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static final class Builder {
        private final List<String> testDeviceAdvertisingIds = new ArrayList<>();

        public Builder setMediationProvider(String provider) {
            return this;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> ids) {
            testDeviceAdvertisingIds.clear();
            testDeviceAdvertisingIds.addAll(ids);
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(new ArrayList<>(testDeviceAdvertisingIds));
        }
    }
}
