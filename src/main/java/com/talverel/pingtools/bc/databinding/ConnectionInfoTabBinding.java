/*
 * Binds the connection_info_tab layout, whose root is a LinearLayout, to typed fields. These cover
 * its connection detail text views, the channel chart container, the quality ProgressBar and the
 * text view shown with it. There is no nested binding here; every field is a view found directly
 * under the root. Callers inflate through either inflate overload, both ending in bind, or call
 * bind on a root they already have. bind checks each id in a fixed order and builds the instance
 * only when all are present; otherwise it throws, naming the first absent id.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Instances come only from bind through the private constructor, so a caller never sees a partly
 * filled binding.
 */
public final class ConnectionInfoTabBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with the LinearLayout type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cinfBssidView;

  /**
   * Held as a LinearLayout container, not a text view; this class only hands it out and adds
   * nothing to it.
   */
  @NonNull
  public final LinearLayout cinfChannelChart;

  @NonNull
  public final TextView cinfChannelView;

  @NonNull
  public final TextView cinfConnectedTextview;

  @NonNull
  public final TextView cinfDhcpView;

  @NonNull
  public final TextView cinfDhsplView;

  @NonNull
  public final TextView cinfDns1View;

  @NonNull
  public final TextView cinfDns2View;

  @NonNull
  public final TextView cinfEncryptionView;

  @NonNull
  public final TextView cinfFilterTextview;

  @NonNull
  public final TextView cinfFrequencyView;

  @NonNull
  public final TextView cinfGatewayView;

  @NonNull
  public final TextView cinfIpView;

  @NonNull
  public final TextView cinfMacView;

  @NonNull
  public final TextView cinfNetmaskView;

  /**
   * The only ProgressBar in this binding; every other field apart from the chart container is a
   * TextView.
   */
  @NonNull
  public final ProgressBar cinfQualityProgressbarNow;

  @NonNull
  public final TextView cinfSpeedView;

  @NonNull
  public final TextView cinfSsidView;

  @NonNull
  public final TextView cinfStrengthBarView;

  /**
   * Looked up by R.id.cinf_strength_percent_progressbar_now_textView, whose last segment keeps its
   * capital V, so the id in bind must match it exactly.
   */
  @NonNull
  public final TextView cinfStrengthPercentProgressbarNowTextView;

  @NonNull
  public final TextView cinfStrengthView;

  /**
   * Called only from bind once every lookup has passed. Its parameter order must match the
   * argument list there, because many arguments share the TextView type and a swap would still
   * compile.
   */
  private ConnectionInfoTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cinfBssidView, @NonNull LinearLayout cinfChannelChart,
      @NonNull TextView cinfChannelView, @NonNull TextView cinfConnectedTextview,
      @NonNull TextView cinfDhcpView, @NonNull TextView cinfDhsplView,
      @NonNull TextView cinfDns1View, @NonNull TextView cinfDns2View,
      @NonNull TextView cinfEncryptionView, @NonNull TextView cinfFilterTextview,
      @NonNull TextView cinfFrequencyView, @NonNull TextView cinfGatewayView,
      @NonNull TextView cinfIpView, @NonNull TextView cinfMacView,
      @NonNull TextView cinfNetmaskView, @NonNull ProgressBar cinfQualityProgressbarNow,
      @NonNull TextView cinfSpeedView, @NonNull TextView cinfSsidView,
      @NonNull TextView cinfStrengthBarView,
      @NonNull TextView cinfStrengthPercentProgressbarNowTextView,
      @NonNull TextView cinfStrengthView) {
    this.rootView = rootView;
    this.cinfBssidView = cinfBssidView;
    this.cinfChannelChart = cinfChannelChart;
    this.cinfChannelView = cinfChannelView;
    this.cinfConnectedTextview = cinfConnectedTextview;
    this.cinfDhcpView = cinfDhcpView;
    this.cinfDhsplView = cinfDhsplView;
    this.cinfDns1View = cinfDns1View;
    this.cinfDns2View = cinfDns2View;
    this.cinfEncryptionView = cinfEncryptionView;
    this.cinfFilterTextview = cinfFilterTextview;
    this.cinfFrequencyView = cinfFrequencyView;
    this.cinfGatewayView = cinfGatewayView;
    this.cinfIpView = cinfIpView;
    this.cinfMacView = cinfMacView;
    this.cinfNetmaskView = cinfNetmaskView;
    this.cinfQualityProgressbarNow = cinfQualityProgressbarNow;
    this.cinfSpeedView = cinfSpeedView;
    this.cinfSsidView = cinfSsidView;
    this.cinfStrengthBarView = cinfStrengthBarView;
    this.cinfStrengthPercentProgressbarNowTextView = cinfStrengthPercentProgressbarNowTextView;
    this.cinfStrengthView = cinfStrengthView;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated without a parent and
    // then bound.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent only supplying layout params. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.connection_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and every id below must resolve to a view under it. The first
   * one missing, in this order, decides the exception message.
   */
  @NonNull
  public static ConnectionInfoTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cinf_bssid_view;
      TextView cinfBssidView = ViewBindings.findChildViewById(rootView, id);
      if (cinfBssidView == null) {
        break missingId;
      }

      // Typed as LinearLayout; a view of another class under this id throws ClassCastException on
      // assignment rather than breaking out.
      id = R.id.cinf_channel_chart;
      LinearLayout cinfChannelChart = ViewBindings.findChildViewById(rootView, id);
      if (cinfChannelChart == null) {
        break missingId;
      }

      id = R.id.cinf_channel_view;
      TextView cinfChannelView = ViewBindings.findChildViewById(rootView, id);
      if (cinfChannelView == null) {
        break missingId;
      }

      id = R.id.cinf_connected_textview;
      TextView cinfConnectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (cinfConnectedTextview == null) {
        break missingId;
      }

      id = R.id.cinf_dhcp_view;
      TextView cinfDhcpView = ViewBindings.findChildViewById(rootView, id);
      if (cinfDhcpView == null) {
        break missingId;
      }

      id = R.id.cinf_dhspl_view;
      TextView cinfDhsplView = ViewBindings.findChildViewById(rootView, id);
      if (cinfDhsplView == null) {
        break missingId;
      }

      id = R.id.cinf_dns1_view;
      TextView cinfDns1View = ViewBindings.findChildViewById(rootView, id);
      if (cinfDns1View == null) {
        break missingId;
      }

      id = R.id.cinf_dns2_view;
      TextView cinfDns2View = ViewBindings.findChildViewById(rootView, id);
      if (cinfDns2View == null) {
        break missingId;
      }

      id = R.id.cinf_encryption_view;
      TextView cinfEncryptionView = ViewBindings.findChildViewById(rootView, id);
      if (cinfEncryptionView == null) {
        break missingId;
      }

      id = R.id.cinf_filter_textview;
      TextView cinfFilterTextview = ViewBindings.findChildViewById(rootView, id);
      if (cinfFilterTextview == null) {
        break missingId;
      }

      id = R.id.cinf_frequency_view;
      TextView cinfFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (cinfFrequencyView == null) {
        break missingId;
      }

      id = R.id.cinf_gateway_view;
      TextView cinfGatewayView = ViewBindings.findChildViewById(rootView, id);
      if (cinfGatewayView == null) {
        break missingId;
      }

      id = R.id.cinf_ip_view;
      TextView cinfIpView = ViewBindings.findChildViewById(rootView, id);
      if (cinfIpView == null) {
        break missingId;
      }

      id = R.id.cinf_mac_view;
      TextView cinfMacView = ViewBindings.findChildViewById(rootView, id);
      if (cinfMacView == null) {
        break missingId;
      }

      id = R.id.cinf_netmask_view;
      TextView cinfNetmaskView = ViewBindings.findChildViewById(rootView, id);
      if (cinfNetmaskView == null) {
        break missingId;
      }

      // Assigned as a ProgressBar, so the view under this id must be one or the assignment throws.
      id = R.id.cinf_quality_progressbar_now;
      ProgressBar cinfQualityProgressbarNow = ViewBindings.findChildViewById(rootView, id);
      if (cinfQualityProgressbarNow == null) {
        break missingId;
      }

      id = R.id.cinf_speed_view;
      TextView cinfSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (cinfSpeedView == null) {
        break missingId;
      }

      id = R.id.cinf_ssid_view;
      TextView cinfSsidView = ViewBindings.findChildViewById(rootView, id);
      if (cinfSsidView == null) {
        break missingId;
      }

      id = R.id.cinf_strength_bar_view;
      TextView cinfStrengthBarView = ViewBindings.findChildViewById(rootView, id);
      if (cinfStrengthBarView == null) {
        break missingId;
      }

      // This id's mixed case is part of the resource name and has to match the layout exactly.
      id = R.id.cinf_strength_percent_progressbar_now_textView;
      TextView cinfStrengthPercentProgressbarNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinfStrengthPercentProgressbarNowTextView == null) {
        break missingId;
      }

      id = R.id.cinf_strength_view;
      TextView cinfStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (cinfStrengthView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a wrong root type is
      // reported after every view was found.
      return new ConnectionInfoTabBinding((LinearLayout) rootView, cinfBssidView, cinfChannelChart,
          cinfChannelView, cinfConnectedTextview, cinfDhcpView, cinfDhsplView, cinfDns1View,
          cinfDns2View, cinfEncryptionView, cinfFilterTextview, cinfFrequencyView, cinfGatewayView,
          cinfIpView, cinfMacView, cinfNetmaskView, cinfQualityProgressbarNow, cinfSpeedView,
          cinfSsidView, cinfStrengthBarView, cinfStrengthPercentProgressbarNowTextView,
          cinfStrengthView);
    }
    // Only reachable by a break, so id is the lookup that returned null. The message gives its
    // full resource name, e.g. "com.talverel.pingtools.bc:id/cinf_channel_chart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
