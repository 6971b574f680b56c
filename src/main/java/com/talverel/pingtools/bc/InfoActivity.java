/*
 * Info screen with rows for buying the remove-ads product, resetting ad consent, sharing, rating
 * and opening the privacy policy. SetView builds the screen, starts this activity's own billing
 * client and wires up the rows. The client's purchase query and purchase callbacks write the
 * shared FastSave "REMOVE_ADS" flag and hide the ad-free and consent rows. onResume hides both
 * rows again whenever ads are already bought, the device is offline, or the installer flag from
 * FireBaseInitializeApp is false. The static EUGeneralHelper.is_show_open_ad flag is set true when
 * the screen opens and closes, and false before the purchase, consent, share and rate actions.
 */
package com.talverel.pingtools.bc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.List;

public class InfoActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Static handle to the current screen, set in SetView. onDestroy clears it only if it still
     * points to this instance, so a newer instance's reference is kept.
     */
    public static Activity info_activity;
    /**
     * Obtained in CheckUMPUser; ConformResetDialog resets it only when it is non-null.
     */
    ConsentInformation mConsentInformation;
    /**
     * Loaded from the FastSave "EEA_USER" entry by CheckUMPUser; it decides whether the consent
     * row starts visible.
     */
    boolean is_eea_user = false;
    RelativeLayout rel_ad_free, rel_user_consent, rel_share_app, rel_rate_us, rel_privacy;
    Animation push_animation;
    /**
     * Per-activity billing client built in InAppBillingSetup with this activity as its listener,
     * so launchBillingFlow results reach onPurchasesUpdated here rather than in the application
     * class.
     */
    private BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        // Any exception here is printed and stops the rest of the setup, so rows after the failing
        // step get no click listener.
        try {
            // The layout must be set before any of the findViewById calls below.
            setContentView(R.layout.activity_info);
            info_activity = this;
            EUGeneralHelper.is_show_open_ad = true;

            InAppBillingSetup();

            TextView txt_title = findViewById(R.id.toolbar_Title);
            txt_title.setText("Info");

            push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
            findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(push_animation);
                    // Goes through onBackPressed so that BackScreen restores the open-ad flag and
                    // finishes without a transition.
                    InfoActivity.this.onBackPressed();
                }
            });

            //Initialize View
            rel_ad_free = findViewById(R.id.setting_rel_ad_free);
            rel_user_consent = findViewById(R.id.setting_rel_user_consent);
            rel_share_app = findViewById(R.id.setting_rel_share_app);
            rel_rate_us = findViewById(R.id.setting_rel_rate_us);
            rel_privacy = findViewById(R.id.setting_rel_privacy);

            // Must run after the rows are looked up, because it sets rel_user_consent's
            // visibility.
            CheckUMPUser();
            rel_ad_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared before opening the purchase dialog, and likewise for the consent,
                    // share and rate rows below; BackScreen sets it back to true.
                    EUGeneralHelper.is_show_open_ad = false;
                    ConformPurchaseDialog();
                }
            });

            rel_user_consent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EUGeneralHelper.is_show_open_ad = false;
                    ConformResetDialog();
                }
            });

            rel_share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EUGeneralHelper.is_show_open_ad = false;
                    EUGeneralClass.ShareApp(InfoActivity.this);
                }
            });

            rel_rate_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EUGeneralHelper.is_show_open_ad = false;
                    EUGeneralClass.RateApp(InfoActivity.this);
                }
            });

            rel_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The privacy row checks connectivity first and, unlike the other rows, leaves
                    // is_show_open_ad unchanged.
                    boolean isOnline = EUGeneralClass.isOnline(InfoActivity.this);
                    if (isOnline) {
                        PrivacyPolicyScreen();
                    } else {
                        Toast.makeText(InfoActivity.this, "Internet not connected!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; BackScreen then sets the open-ad flag, calls finish and
        // turns off the exit transition.
        super.onBackPressed();
        BackScreen();
    }

    @Override
    protected void onDestroy() {
        // The static reference must not outlive this screen.
        if (info_activity == this) info_activity = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so a purchase, a lost connection or a changed installer flag
        // hides the rows when the user comes back.
        AdMobConsent();

    }

    /**
     * Hides the ad-free and consent rows unless all three conditions hold: ads not bought, device
     * online and installer flag true. For example, not bought, online and flag false calls
     * HideViews, while not bought, online and flag true leaves the rows as they were. It never
     * makes a row visible again, so hidden rows stay hidden until SetView runs in a new instance.
     */
    private void AdMobConsent() {
        boolean is_ads_purchased = FireBaseInitializeApp.IsAdPurchased();
        if (!is_ads_purchased) {
            boolean is_online = EUGeneralClass.isOnline(this);
            if (is_online) {
                boolean is_google_play_user = FireBaseInitializeApp.IsGooglePlayUser();
                if (is_google_play_user) {
                    // Store users keep the ad-free and consent options visible
                } else {
                    HideViews();
                }
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        // Passing zero for both animations turns off the exit transition; the call is made right
        // after finish.
        overridePendingTransition(0, 0);
    }

    /**
     * Loads the consent information object for the reset dialog and shows the consent row only
     * when FastSave holds "EEA_USER" as true; with no stored value the row is hidden.
     */
    private void CheckUMPUser() {
        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);

        is_eea_user = FastSave.getInstance().getBoolean("EEA_USER", false);
        if (!is_eea_user) {
            rel_user_consent.setVisibility(View.GONE);
        } else {
            rel_user_consent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirmation dialog for clearing consent. Reset calls ConsentInformation.reset, stores
     * "ADS_CONSENT_SET" as false and shows a toast, but only when mConsentInformation is non-null.
     * Both buttons dismiss the dialog.
     */
    public void ConformResetDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_gdpr);
        Button btn_reset = conform_dialog.findViewById(R.id.btn_reset);
        Button btn_cancel = conform_dialog.findViewById(R.id.btn_cancel);
        btn_reset.setText(R.string.reset);
        btn_cancel.setText(R.string.cancel);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConsentInformation != null) {
                    mConsentInformation.reset();
                    FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", false);
                    Toast.makeText(InfoActivity.this, "GDPR Consent reset successfully!", Toast.LENGTH_SHORT).show();
                }
                conform_dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Confirmation dialog for buying. Purchase starts the asynchronous product lookup and
     * dismisses the dialog at once, so the purchase flow is launched later from the query
     * callback.
     */
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_adremove);
        Button btn_remove = conform_dialog.findViewById(R.id.btn_remove);
        Button btn_cancel = conform_dialog.findViewById(R.id.btn_cancel);
        btn_remove.setText(R.string.Purchase);
        btn_cancel.setText(R.string.cancel);
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // Guarded so that a failure while issuing the query still lets the dialog dismiss.
                try {
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Hides both ad-related rows; called from the resume check and from each billing path that
     * records the purchase.
     */
    private void HideViews() {
        rel_ad_free.setVisibility(View.GONE);
        rel_user_consent.setVisibility(View.GONE);
    }

    /**
     * Builds the client with pending one-time purchases enabled and this activity as its listener,
     * then connects. Only an OK setup runs queryPurchases; other codes and disconnects do nothing.
     */
    private void InAppBillingSetup() {

        PendingPurchasesParams pendingPurchasesParams =
                PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build();

        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Looks up details for the single remove-ads product and launches the purchase flow for each
     * returned entry with that ID; the outcome later reaches onPurchasesUpdated.
     */
    private void InAppPurchase() {

        ImmutableList<QueryProductDetailsParams.Product> products =
                ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                );

        QueryProductDetailsParams queryParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull QueryProductDetailsResult result) {

                        // A failed query only logs and returns, so no flow is launched and the
                        // unfetched list below is not logged.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.e("Billing", "Product details query failed: " + billingResult.getDebugMessage());
                            return;
                        }

                        List<ProductDetails> details = result.getProductDetailsList();
                        // Takes the same early return when the query succeeds but yields no
                        // details.
                        if (details == null || details.isEmpty()) {
                            Log.e("Billing", "No products fetched (check eligibility/unfetched list)");
                            return;
                        }

                        // Launch flow for each fetched product that matches your ID
                        for (ProductDetails pd : details) {
                            // The constant is on the left of equals, so a null product ID gives
                            // false instead of throwing.
                            if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(pd.getProductId())) {

                                BillingFlowParams.ProductDetailsParams.Builder ppBuilder =
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(pd);

                                // Only set offer token if explicitly available
                                ProductDetails.OneTimePurchaseOfferDetails offerDetails =
                                        pd.getOneTimePurchaseOfferDetails();

                                // The offer token is added only when one-time offer details exist;
                                // otherwise the flow is launched with the product details alone.
                                if (offerDetails != null) {
                                    ppBuilder.setOfferToken(offerDetails.getOfferToken());
                                }

                                BillingFlowParams flowParams =
                                        BillingFlowParams.newBuilder()
                                                .setProductDetailsParamsList(ImmutableList.of(ppBuilder.build()))
                                                .build();

                                BillingResult flowResult =
                                        mBillingClient.launchBillingFlow(InfoActivity.this, flowParams);

                                // A non-OK launch result is only logged.
                                if (flowResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    Log.e("Billing", "Failed launchBillingFlow: code="
                                            + flowResult.getResponseCode() + " subCode=" + flowResult.getResponseCode());
                                }
                            }
                        }

                        // Log products that could not be fetched
                        List<UnfetchedProduct> unfetched = result.getUnfetchedProductList();
                        // Logs each product ID the query could not return, together with its
                        // status code.
                        for (UnfetchedProduct up : unfetched) {
                            Log.w("Billing", "Unfetched product: " + up.getProductId()
                                    + " status: " + up.getStatusCode());
                        }
                    }
                }
        );
    }

    /**
     * Receives the result of launchBillingFlow. OK with a non-null list handles each purchase, and
     * ITEM_ALREADY_OWNED stores the flag and hides the rows at once. Cancellation and every other
     * code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }


    /**
     * Acts only on the PURCHASED state, so a pending purchase does nothing here. An unacknowledged
     * purchase is acknowledged, and on an OK reply the flag is set and the rows are hidden,
     * whatever its products are. An acknowledged purchase does the same only if it contains the
     * remove-ads ID.
     */
    private void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };

            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams params =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                // Asynchronous, so the flag is not written until the listener sees an OK response.
                mBillingClient.acknowledgePurchase(params, listener);

            } else {

                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }
        }
    }


    /**
     * Runs when billing connects and checks owned one-time products, setting "REMOVE_ADS" and
     * hiding the rows if any purchase holds the remove-ads ID. Unlike the application-level check
     * it never writes false, so finding no match leaves any stored value unchanged.
     */
    private void queryPurchases() {

        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List<Purchase> purchases) {

                        if (purchases != null && !purchases.isEmpty()) {

                            // Checks every purchase's product list, not only the first; a repeated
                            // match just writes the same value again.
                            for (Purchase purchase : purchases) {

                                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                    HideViews();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Opens PrivacyPolicyActivity; the row's click listener checks connectivity before calling
     * this.
     */
    private void PrivacyPolicyScreen() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }
}
