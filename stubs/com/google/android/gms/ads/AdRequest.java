/*
 * Stand-in for the AdMob ad request of Google Play services, which no registry here serves.
 * The stand-in AdView loads no ads, so the request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Argument ignored here, unlike the real builder.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
