/*
 * Stand-in for the MoPub native ads SDK (com.mopub.nativeads): the adapter shows the wrapped
 * adapter's rows unchanged and places no ads.
 */
package com.mopub.nativeads;

/** Would draw Facebook native ads with the binder's layout; here it only keeps the binder. */
public class FacebookAdRenderer {

    private final FacebookViewBinder viewBinder;

    /**
     * Unlike MoPub's FacebookAdRenderer, which implements MoPubAdRenderer to inflate the binder's
     * layoutId and fill the ad views, this stub has no rendering methods, so the stored binder is
     * never used to draw anything.
     */
    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /** The layout of a native ad row and the ids of the views inside it for each ad part. */
    public static class FacebookViewBinder {

        final int layoutId;
        final int titleId;
        final int textId;
        final int mediaViewId;
        final int adIconViewId;
        final int adChoicesRelativeLayoutId;
        final int advertiserNameId;
        final int callToActionId;

        private FacebookViewBinder(Builder builder) {
            this.layoutId = builder.layoutId;
            this.titleId = builder.titleId;
            this.textId = builder.textId;
            this.mediaViewId = builder.mediaViewId;
            this.adIconViewId = builder.adIconViewId;
            this.adChoicesRelativeLayoutId = builder.adChoicesRelativeLayoutId;
            this.advertiserNameId = builder.advertiserNameId;
            this.callToActionId = builder.callToActionId;
        }

        public static class Builder {

            private final int layoutId;
            private int titleId;
            private int textId;
            private int mediaViewId;
            private int adIconViewId;
            private int adChoicesRelativeLayoutId;
            private int advertiserNameId;
            private int callToActionId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder titleId(int titleId) {
                this.titleId = titleId;
                return this;
            }

            public Builder textId(int textId) {
                this.textId = textId;
                return this;
            }

            public Builder mediaViewId(int mediaViewId) {
                this.mediaViewId = mediaViewId;
                return this;
            }

            public Builder adIconViewId(int adIconViewId) {
                this.adIconViewId = adIconViewId;
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int adChoicesRelativeLayoutId) {
                this.adChoicesRelativeLayoutId = adChoicesRelativeLayoutId;
                return this;
            }

            public Builder advertiserNameId(int advertiserNameId) {
                this.advertiserNameId = advertiserNameId;
                return this;
            }

            public Builder callToActionId(int callToActionId) {
                this.callToActionId = callToActionId;
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
