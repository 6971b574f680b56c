// Stand-in for the Google Mobile Ads SDK's native ad options (renamed in an older build of the
// app). No ad service here reads them.
package vendor;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement,
                                 VideoOptionsParcel videoOptions, boolean requestCustomMuteThisAd,
                                 int mediaAspectRatio) {
    }
}
