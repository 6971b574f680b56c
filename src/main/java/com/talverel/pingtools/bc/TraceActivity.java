/*
 * Runs a traceroute to a domain the user types and lists each hop as it arrives. The launch button
 * checks the input against the platform's domain-name pattern and clears the shared hop list. It
 * then hands the domain and a hop limit to TracerouteWithPing. refreshList appends hops to that
 * list on the UI thread, and the inner adapter renders each one with a status icon, a 1-based hop
 * number, host, address and time. On every resume the banner is requested and the interstitial
 * manager is rebuilt, and that manager decides when a back press finishes the screen.
 */
package com.talverel.pingtools.bc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;
import com.talverel.pingtools.bc.network.TracerouteContainer;
import com.talverel.pingtools.bc.network.TracerouteWithPing;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TraceActivity extends AppCompatActivity {

    public static final String tag = "TraceroutePing";
    /**
     * Upper hop limit handed to executeTraceroute with every launch.
     */
    private final int maxTtl = 40;
    private Button buttonLaunch;
    private EditText editTextPing;
    private ListView listViewTraceroute;
    private ProgressBar progressBarPing;
    /**
     * Backing list shared by three users: refreshList appends to it, the launch handler clears it,
     * and TraceListAdapter reads it. In the shown code it is only changed on the UI thread.
     */
    private List<TracerouteContainer> traces;
    private TraceListAdapter traceListAdapter;
    private TracerouteWithPing tracerouteWithPing;
    MyInterstitialAdsManager interstitialAdManager;
    Animation push_animation;

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    /**
     * Sets the shared open-ad flag before finishing. overridePendingTransition(0, 0) drops the
     * exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    /**
     * Builds a new manager on each call, and onResume calls this every time, so the manager is
     * replaced after each resume. On success the callback finishes the screen through BackScreen
     * and clears the interstitial flag. On failure it only sets the flag and leaves the screen
     * open.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                TraceActivity.this.BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    /**
     * Wires the launch button and attaches the adapter. It needs traces, tracerouteWithPing and
     * the views to be assigned first, which onCreate does before calling it.
     */
    private void initView() {

        buttonLaunch.setOnClickListener(v -> {

            v.startAnimation(push_animation);

            String domain = editTextPing.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextPing.getWindowToken(), 0);

            // An empty entry only shows a toast and leaves any earlier hops on screen.
            if (domain.isEmpty()) {
                Toast.makeText(this, "Please Enter Domain Name", Toast.LENGTH_SHORT).show();
            } else if (!isValidDomain(domain)) {
                showAlert("Invalid Domain Name Entered");

                listViewTraceroute.setVisibility(View.GONE);
                stopProgressBar();

                editTextPing.setText("");
            } else {

                // Old hops are cleared and the adapter is told before the new run starts, so rows
                // from the previous domain do not mix with the new ones.
                traces.clear();
                traceListAdapter.notifyDataSetChanged();

                hideSoftwareKeyboard(editTextPing);
                startProgressBar();
                listViewTraceroute.setVisibility(View.VISIBLE);
                // Hops added later through refreshList appear in the list made visible just above.
                tracerouteWithPing.executeTraceroute(domain, maxTtl);
            }
        });

        // Fill ListView
        traceListAdapter = new TraceListAdapter(this);
        listViewTraceroute.setAdapter(traceListAdapter);
    }

    /**
     * matches() tests the whole string against Patterns.DOMAIN_NAME, so any extra text around a
     * domain fails. The caller has already trimmed the input.
     */
    private boolean isValidDomain(String domain) {
        Pattern domainPattern = Patterns.DOMAIN_NAME;
        return domainPattern.matcher(domain).matches();
    }

    /**
     * Shows a title-less dialog built from custom_alert. Because of the null checks, a layout
     * without tvMessage or btn_okay still shows, just without that text or a dismiss button.
     */
    private void showAlert(String message) {
        //Custom Alert Box
        final Dialog conformDialog = new Dialog(this, R.style.TransparentBackground);
        conformDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conformDialog.setContentView(R.layout.custom_alert);

        // Message
        TextView txt_confirmMsg = conformDialog.findViewById(R.id.tvMessage);
        if (txt_confirmMsg != null) txt_confirmMsg.setText(message);

        // Button
        Button btn_okay = conformDialog.findViewById(R.id.btn_okay);

        if (btn_okay != null) {
            btn_okay.setText("Ok");
            btn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    conformDialog.dismiss();
                }
            });
        }

        conformDialog.show();
    }

    public void hideSoftwareKeyboard(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * When a manager exists, leaving depends on its callbacks, and onSuccessInterstitialAd is the
     * one that calls BackScreen. Without a manager the screen finishes at once and the
     * interstitial flag is set.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trace);

        EUGeneralHelper.is_show_open_ad = true;

        TextView txttoolbar_title = findViewById(R.id.toolbar_Title);
        txttoolbar_title.setText("Trace Route");

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        // The tracer and the list must exist before initView, whose click handler and adapter use
        // them.
        tracerouteWithPing = new TracerouteWithPing(this);
        traces = new ArrayList<>();

        buttonLaunch = findViewById(R.id.buttonLaunch);
        editTextPing = findViewById(R.id.editTextPing);
        listViewTraceroute = findViewById(R.id.listViewTraceroute);
        progressBarPing = findViewById(R.id.progressBarPing);

        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again and the interstitial manager is
        // rebuilt each time the screen returns.
        AdMobConsent();
    }

    /**
     * Can be called from any thread. The append and the notify are posted to the UI thread
     * together, so the list change and the adapter notification happen on the thread that draws
     * the list.
     */
    public void refreshList(final TracerouteContainer trace) {
        runOnUiThread(() -> {
            traces.add(trace);
            traceListAdapter.notifyDataSetChanged();
        });
    }

    public void startProgressBar() {
        progressBarPing.setVisibility(View.VISIBLE);
    }

    public void stopProgressBar() {
        progressBarPing.setVisibility(View.GONE);
    }

    /**
     * Reads the outer traces list directly instead of keeping its own copy. Changing that list and
     * calling notifyDataSetChanged is all it needs to refresh.
     */
    public class TraceListAdapter extends BaseAdapter {

        private final Context context;

        public TraceListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return traces.size();
        }

        @Override
        public TracerouteContainer getItem(int position) {
            return traces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // IDs are just positions, so they shift whenever the list is cleared and refilled.
            return position;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder mViewHolder;

            // A row is inflated only when no recycled view is passed in. The holder stored as the
            // row's tag lets later reuse skip the findViewById calls.
            if (view == null) {
                // Layout Inflater
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating the Layout
                view = inflater.inflate(R.layout.item_list_trace, viewGroup, false);

                // Initializing the ViewHolder
                mViewHolder = new ViewHolder();
                mViewHolder.textViewNumber = view.findViewById(R.id.textViewNumber);
                mViewHolder.textViewIp = view.findViewById(R.id.textViewIp);
                mViewHolder.textViewTime = view.findViewById(R.id.textViewTime);
                mViewHolder.imageViewStatusPing = view.findViewById(R.id.imageViewStatusPing);

                // Storing the ViewHolder
                view.setTag(mViewHolder);
            } else {
                // Get ViewHolder View
                mViewHolder = (ViewHolder) view.getTag();
            }

            // Bind the hop at this position
            TracerouteContainer trace = getItem(position);

            // Both branches set an image, so a recycled row never keeps the previous hop's icon.
            if (trace.isSuccessful()) {
                mViewHolder.imageViewStatusPing.setImageResource(R.drawable.ic_done_black_24dp);
            } else {
                mViewHolder.imageViewStatusPing.setImageResource(R.drawable.ic_close_black_24dp);
            }

            // Hop numbers are 1-based: position 0 shows "1" and position 39 shows "40".
            mViewHolder.textViewNumber.setText(String.valueOf(position + 1));
            mViewHolder.textViewIp.setText(trace.getHostname() + " (" + trace.getIp() + ")");
            // The time is appended with " ms" exactly as getMs returns it, with no rounding or
            // formatting here.
            mViewHolder.textViewTime.setText(trace.getMs() + " ms");

            return view;
        }

        /**
         * Caches the four child views of one row. There is one instance per inflated row, reused
         * through the view tag.
         */
        class ViewHolder {
            ImageView imageViewStatusPing;
            TextView textViewNumber, textViewIp, textViewTime;
        }
    }

}
