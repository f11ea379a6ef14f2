// Stand-in for the MoPub SDK's com.mopub.nativeads.ClickInterface (ad service, not rebuilt): the callers implement no member.
package com.mopub.nativeads;

public interface ClickInterface {
}
