// Stand-in for Google Mobile Ads' NativeAd. No ad service here, so none is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
