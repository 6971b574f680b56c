// Stand-in for the Google Mobile Ads SDK's fallback ad loader (renamed in an older build of the
// app), used when building a loader failed: it has no listener, so its loads tell nobody.
package vendor;

public class FallbackAdLoader extends FallbackAdLoaderStub {
    public FallbackAdLoader(FallbackAdLoaderStub stub) {
    }
}
