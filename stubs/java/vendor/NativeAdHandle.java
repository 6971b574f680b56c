// Stand-in for the Google Mobile Ads SDK's NativeAd (renamed in an older build of the app).
// No ad service here, so none is ever made.
package vendor;

public abstract class NativeAdHandle {
    public abstract void destroy();
}
