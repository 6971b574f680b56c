/*
 * Looks up location and network details for an address the user types, using the ip-api JSON
 * service, and shows them as colored "label : value" lines that can be shared as plain text.
 * onCreate binds the views and the share handler, and each onResume loads the banner and a fresh
 * interstitial manager. A search builds the request URL, sends a Volley GET, parses the reply with
 * Gson into Location and fills thirteen result views through setTextOrNoData. Toolbar back and
 * system back both go through onBackPressed, which routes to the interstitial manager or to
 * BackScreen and sets static EUGeneralHelper flags.
 */
package com.talverel.pingtools.bc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;

import okhttp3.OkHttpClient;

public class IpLocationActivity extends AppCompatActivity {

    /**
     * The %s is replaced by the trimmed text from mIpEditText in onSearchBtnClicked.
     */
    public static final String URL_API = "http://ip-api.com/json/%s";
    OkHttpClient mClient;
    RequestQueue requestQueue;
    private TextView txt_City, txt_Country, txt_Code, txt_Address;
    private TextView txt_Latitude, txt_Longitude;
    private TextView txt_AS, txt_Timezone, txt_ISP, txt_ORG;
    private TextView txt_Region, txt_RegionName, txt_Zipcode;
    private EditText mIpEditText;
    private ProgressBar mSearchProgressBar;
    private ImageView mSearchButton;
    LinearLayout result_ly;
    ImageView share;
    ImageView toolbar_back;
    int datafetch_code = 1;
    Animation push_animation;
    /**
     * Stays null until the first onResume, which is the case onBackPressed checks for; every later
     * onResume replaces it with a new manager.
     */
    MyInterstitialAdsManager interstitialAdManager;

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    private void BackScreen() {
        // The open-ad flag is set before finish so it is already updated when this screen closes;
        // overridePendingTransition(0, 0) removes the exit animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {//Load Interstitial Ad
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                // A successful interstitial callback closes this screen, so the back press that
                // showed the ad ends in BackScreen.
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    //set data
    private void setTextOrNoData(TextView textView, String prefix, String value) {
        // Null, empty and whitespace-only values all become "No Data", so every view always gets a
        // line.
        if (value == null || value.trim().isEmpty()) {
            value = "No Data";
        }
        String fullText = prefix + " : " + value;

        SpannableString spannable = new SpannableString(fullText);
        // Example: prefix "City", value "Paris" gives "City : Paris" (12 chars); the first span
        // colors 0 to 6 ("City :"), the second colors 7 to 12 ("Paris"), and the space at index 6
        // takes neither span.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 0, (prefix + " :").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), (prefix + " : ").length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setSelected(true);
        textView.setText(spannable);
    }

    //alert msg
    private void showAlert(String msg) {
        Dialog conformDialog = new Dialog(IpLocationActivity.this, R.style.TransparentBackground);
        conformDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conformDialog.setContentView(R.layout.custom_alert);
        TextView messageView = conformDialog.findViewById(R.id.tvMessage);
        // The null checks let the dialog still show if the custom_alert layout lacks either view.
        if (messageView != null) {
            messageView.setText(msg);
        }
        Button actionButton = conformDialog.findViewById(R.id.btn_okay);
        if (actionButton != null) {
            // Overrides whatever label the layout gives the button; tapping it only dismisses this
            // dialog.
            actionButton.setText("Ok");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    conformDialog.dismiss();
                }
            });
        }

        conformDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on BackScreen's finish,
        // either directly or through the interstitial success callback.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        // Runs after either branch, so the transition is also cleared when the ad path is taken.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_location);
        datafetch_code = 0;
        // Set on creation as well as in BackScreen, so the flag is true while this screen is in
        // use.
        EUGeneralHelper.is_show_open_ad = true;
        TextView txttoolbar_title = (TextView) findViewById(R.id.toolbar_Title);
        txttoolbar_title.setText(R.string.iploc);

        push_animation = AnimationUtils.loadAnimation(IpLocationActivity.this, R.anim.view_push);

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // Routes the toolbar button through the same ad-or-close logic as the system back
                // key.
                onBackPressed();
            }
        });

        mIpEditText = findViewById(R.id.ip_address_);
        txt_City = findViewById(R.id.txt_City);
        txt_Country = findViewById(R.id.txt_Country);
        txt_Code = findViewById(R.id.txt_Code);
        txt_Address = findViewById(R.id.txt_Address);
        txt_Latitude = findViewById(R.id.txt_Latitude);
        txt_Longitude = findViewById(R.id.txt_Longitude);
        txt_AS = findViewById(R.id.txt_AS);
        txt_Timezone = findViewById(R.id.txt_Timezone);
        txt_ISP = findViewById(R.id.txt_ISP);
        txt_ORG = findViewById(R.id.txt_ORG);
        txt_Region = findViewById(R.id.txt_Region);
        txt_RegionName = findViewById(R.id.txt_RegionName);
        txt_Zipcode = findViewById(R.id.txt_Zipcode);
        mSearchProgressBar = findViewById(R.id.progress_bar_search);
        mSearchButton = findViewById(R.id.button_search);
        result_ly = findViewById(R.id.result_ly);

        share = findViewById(R.id.share_);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the current text of all thirteen result views with newlines; toString
                // drops the color spans, so each line reads like "City : Paris". Before any
                // successful search it holds whatever text the layout gives these views.
                String shareBody = txt_City.getText().toString() + "\n" + txt_Country.getText().toString() + "\n" + txt_Code.getText().toString() + "\n" + txt_Address.getText().toString() + "\n" +
                        txt_Latitude.getText().toString() + "\n" + txt_Longitude.getText().toString() + "\n" + txt_AS.getText().toString() + "\n" + txt_Timezone.getText().toString() + "\n" +
                        txt_ISP.getText().toString() + "\n" + txt_ORG.getText().toString() + "\n" + txt_Region.getText().toString() + "\n" + txt_RegionName.getText().toString() + "\n" + txt_Zipcode.getText().toString();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share IP Location Detail");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });

        mClient = new OkHttpClient();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatcher threads once the screen is gone; the queue only
        // exists after a search, hence the null check.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again and a new interstitial manager
        // replaces the old one each time.
        AdMobConsent();
    }

    public void onSearchBtnClicked(View view) {
        String ip = mIpEditText.getText().toString().trim();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the empty check, so it closes even when the toast is
        // shown.
        imm.hideSoftInputFromWindow(mIpEditText.getWindowToken(), 0);

        if (TextUtils.isEmpty(ip)) {
            Toast.makeText(this, "Please Enter An IP Address", Toast.LENGTH_SHORT).show();
            return;
        }

        // The progress bar replaces the search button until one of the two listeners restores it,
        // which blocks a second tap while a request is pending.
        mSearchProgressBar.setVisibility(View.VISIBLE);
        mSearchButton.setVisibility(View.GONE);

        String url = String.format(URL_API, ip);
        // One queue serves every search of this screen; onDestroy stops its threads.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(IpLocationActivity.this);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Lenient mode lets Gson accept JSON that strict parsing rejects; Gson returns
                // null for an empty body, which the check below treats as a failed lookup.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                Location location = gson.fromJson(response, Location.class);

                // Update UI on main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The service reports a failed lookup with status "fail", compared
                        // case-insensitively; result_ly is left as it was, so results from an
                        // earlier search stay visible with share hidden.
                        if (location == null || "fail".equalsIgnoreCase(location.getStatus())) {
                            showAlert("Invalid Host");
                            share.setVisibility(View.GONE);
                        } else {
                            result_ly.setVisibility(View.VISIBLE);

                            //set data

                            setTextOrNoData(txt_City, getString(R.string.label_city), location.getCity());
                            setTextOrNoData(txt_Country, getString(R.string.label_country), location.getCountry());
                            setTextOrNoData(txt_Code, getString(R.string.label_code), location.getCountryCode());
                            setTextOrNoData(txt_Address, getString(R.string.label_address), location.getQuery());
                            // Coordinates are turned into strings first, so they go through the
                            // same blank check and span layout as the text fields.
                            setTextOrNoData(txt_Latitude, getString(R.string.label_latitude), String.valueOf(location.getLat()));
                            setTextOrNoData(txt_Longitude, getString(R.string.label_longitude), String.valueOf(location.getLon()));
                            setTextOrNoData(txt_AS, getString(R.string.label_as), location.getAs());
                            setTextOrNoData(txt_Timezone, getString(R.string.label_timezone), location.getTimezone());
                            setTextOrNoData(txt_ISP, getString(R.string.label_isp), location.getIsp());
                            setTextOrNoData(txt_ORG, getString(R.string.label_org), location.getOrg());
                            setTextOrNoData(txt_Region, getString(R.string.label_region), location.getRegion());
                            setTextOrNoData(txt_RegionName, getString(R.string.label_region_name), location.getRegionName());
                            setTextOrNoData(txt_Zipcode, getString(R.string.label_zipcode), location.getZip());

                            // Share appears only after a successful lookup and is hidden again by
                            // either failure path.
                            share.setVisibility(View.VISIBLE);
                        }

                        mSearchProgressBar.setVisibility(View.GONE);
                        mSearchButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network and HTTP errors reported by Volley, which differ from the
                // "Invalid Host" case where the service answered.
                showAlert("Oops...!!!, Something went wrong.");
                mSearchProgressBar.setVisibility(View.GONE);
                mSearchButton.setVisibility(View.VISIBLE);
                share.setVisibility(View.GONE);
            }
        });

        // Adding the request to the queue starts it; the response or error arrives later through
        // the listeners above.
        requestQueue.add(request);
    }
}
