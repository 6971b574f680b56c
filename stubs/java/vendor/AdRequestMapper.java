// Stand-in for the Google Mobile Ads SDK's ad request mapper (renamed in an older build of the
// app): only its default instance is used.
package vendor;

public class AdRequestMapper {
    public static final AdRequestMapper DEFAULT = new AdRequestMapper();
}
