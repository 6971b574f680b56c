package com.talverel.pingtools.bc;

/**
 * Ad units of the older screens (MainActivity, DnsActivity and the Wi-Fi screens).
 */
public class eu_consent_Helper {
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String bannerAdUnitId = EUGeneralHelper.ad_mob_banner_ad_id;
    public static String interstitialAdUnitId = EUGeneralHelper.ad_mob_interstitial_ad_id;
    // Cleared once a loaded interstitial has been shown.
    public static boolean interstitialReady = false;
}
