// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder as an older build of the app
// named them: the same request as com.google.android.gms.ads.AdRequest.
package vendor;

import com.google.android.gms.ads.AdRequest;

public class AdRequestConfig extends AdRequest {
    public AdRequestConfig(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
    }
}
