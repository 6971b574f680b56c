// Stand-in for the Google Mobile Ads SDK's ad client factory (renamed in an older build of the
// app). There is no ad service here, so it holds nothing.
package vendor;

public class AdClientFactory {
}
