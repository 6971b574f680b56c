package com.talverel.pingtools.bc.appads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.talverel.pingtools.bc.EUGeneralClass;
import com.talverel.pingtools.bc.EUGeneralHelper;
import com.talverel.pingtools.bc.FireBaseInitializeApp;

/**
 * Banner ads for the screens' ad layouts. A banner is requested only for users who have not
 * purchased ad removal, are Play users and are online, the same gate as MyInterstitialAdsManager;
 * otherwise, or when no ad loads, the ad layout is hidden.
 */
public class AdNetworkClass {

    public static void ShowBannerAd(Activity activity, RelativeLayout ad_layout) {
        // 320x50 is the standard banner size.
        LoadBanner(activity, ad_layout, EUGeneralHelper.ad_mob_banner_ad_id, new AdSize(320, 50));
    }

    public static void ShowBannerRectangleAd(Activity activity, RelativeLayout ad_layout) {
        // 300x250 is the medium rectangle size.
        LoadBanner(activity, ad_layout, EUGeneralHelper.ad_mob_banner_rectangle_ad_id, new AdSize(300, 250));
    }

    public static void HideAdLayout(RelativeLayout ad_layout) {
        ad_layout.setVisibility(View.GONE);
    }

    private static void LoadBanner(Activity activity, final RelativeLayout ad_layout, String ad_unit_id, AdSize ad_size) {
        // Checked on every call, so once ads are purchased or the device is offline, later calls
        // only hide the layout.
        if (!FireBaseInitializeApp.IsAdPurchased()
                && FireBaseInitializeApp.IsGooglePlayUser()
                && EUGeneralClass.isOnline(activity)) {
            AdView ad_view = new AdView(activity);
            ad_view.setAdUnitId(ad_unit_id);
            ad_view.setAdSize(ad_size);
            // The listener is set before loadAd so a failure is always seen.
            ad_view.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    HideAdLayout(ad_layout);
                }
            });
            // Cleared first so repeated calls keep only one AdView in the layout.
            ad_layout.removeAllViews();
            ad_layout.addView(ad_view);
            // Shown before the ad loads; a failed load hides it again through the listener.
            ad_layout.setVisibility(View.VISIBLE);
            ad_view.loadAd(new AdRequest.Builder().build());
        } else {
            HideAdLayout(ad_layout);
        }
    }
}
