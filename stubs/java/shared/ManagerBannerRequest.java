// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest and its builder as an older build
// of the app named them.
package shared;

public class ManagerBannerRequest extends BannerRequest {
    public ManagerBannerRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends BannerRequest.Builder {
        @Override
        public ManagerBannerRequest build() {
            return new ManagerBannerRequest(this);
        }
    }
}
