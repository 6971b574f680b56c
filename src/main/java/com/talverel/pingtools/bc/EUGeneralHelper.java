package com.talverel.pingtools.bc;

/**
 * App-wide ad settings and flags, shared by every screen as static fields.
 */
public class EUGeneralHelper {
    // Set by screens before they open another one; read when the app returns to the foreground.
    public static boolean is_show_open_ad = false;
    // Whether leaving a tool screen goes through the interstitial ad first.
    public static boolean is_show_interstitial_ad = false;

    // The one-time in-app product that removes ads.
    public static final String REMOVE_ADS_PRODUCT_ID = "ad.free_remove.ads";

    // Page that PrivacyPolicyActivity shows.
    public static String privacy_policy_url = "https://example.com/privacy-policy";

    // Google's published sample ad units, used by AdNetworkClass and MyInterstitialAdsManager.
    public static String ad_mob_banner_ad_id = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Same unit as the 320x50 banner; AdNetworkClass requests it at 300x250.
     */
    public static String ad_mob_banner_rectangle_ad_id = "ca-app-pub-3940256099942544/6300978111";
    public static String ad_mob_interstitial_ad_id = "ca-app-pub-3940256099942544/1033173712";

    // Read from the preferences by ConsentActivity on each resume; "1" banner, "2" Ad Manager banner.
    public static String adType = "";
    /**
     * These unit ids stay empty until ConsentActivity fills them.
     */
    public static String bannerUnitId = "";
    public static String interstitialUnitId = "";
    public static String nativeUnitId = "";
    public static String openUnitId = "";
    // Its current value is the preference key that ConsentActivity reads it back from.
    public static String extraValue = "extra";
}
