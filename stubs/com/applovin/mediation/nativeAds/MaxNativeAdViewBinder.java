// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdViewBinder): the layout of a native ad
// view and which of its views shows the title.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    final int layoutId;
    final int titleTextViewId;

    private MaxNativeAdViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleTextViewId = builder.titleTextViewId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleTextViewId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setTitleTextViewId(int id) {
            this.titleTextViewId = id;
            return this;
        }

        /**
         * This stub drops the body, advertiser, icon, media, options, star rating and
         * call-to-action ids; the library's binder keeps them for rendering.
         */
        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
