// Stand-in for the AppLovin SDK's internal SDK instance (com.applovin.impl.sdk.j), which the SDK's
// task runnable com.applovin.impl.I1 hands to its steps. There is no AppLovin SDK here, so it holds nothing.
package com.applovin.impl.sdk;

public final class j {
}
