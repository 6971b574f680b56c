// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder as an older build of the app
// named them: the same request as com.google.android.gms.ads.AdRequest.
package shared;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class BannerRequest extends AdRequest {
    public BannerRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
        public Builder addExtras(Class<?> adapterClass, Bundle extras) {
            addNetworkExtrasBundle(adapterClass, extras);
            return this;
        }

        @Override
        public BannerRequest build() {
            return new BannerRequest(this);
        }
    }
}
