// Stand-in for Google Mobile Ads' AdRequest: a request carrying nothing, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
