// Stand-in for the Google Mobile Ads SDK's native ad loader builder (renamed in an older build
// of the app): collects the listeners and options, then builds the loader.
package vendor;

import android.os.RemoteException;

public class AdLoaderDelegate {
    public final String adUnitId;
    private AdListenerAdapter adListener;

    public AdLoaderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // No ad ever loads here, so the native ad listener is never called.
    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public FallbackAdLoaderStub build() throws RemoteException {
        FallbackAdLoaderStub loader = new FallbackAdLoaderStub();
        loader.adListener = adListener;
        return loader;
    }
}
