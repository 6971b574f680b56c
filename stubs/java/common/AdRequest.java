// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder as an older build of the app
// named them: the same request as com.google.android.gms.ads.AdRequest.
package common;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}
