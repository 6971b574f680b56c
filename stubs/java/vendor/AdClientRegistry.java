// Stand-in for the Google Mobile Ads SDK's client registry (renamed in an older build of the
// app): the one instance and its client factory.
package vendor;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
