// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (renamed in an older build
// of the app). No mediation happens here, so it holds nothing.
package vendor;

public class AdapterCreator {
}
