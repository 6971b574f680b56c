/*
 * Binds the views of the activity_wifi_detail layout to typed fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an existing root straight to bind. bind resolves each
 * required id under the root in a fixed order and binds the toolbar view through
 * ToolbarLayoutBinding. Only when every lookup succeeds does it build the instance through the
 * private constructor. After that the object holds fixed references into the inflated hierarchy
 * and keeps no other state.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * The constructor is private and bind is the only code that calls it, so a caller holding an
 * instance knows every field is non-null.
 */
public final class ActivityWifiDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot with the same RelativeLayout
   * type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it points at the same view
   * for the life of the binding; inflating again yields a new binding instead.
   */
  @NonNull
  public final TextView cinfBssidView;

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

  @NonNull
  public final ProgressBar cinfQualityProgressbarNow;

  @NonNull
  public final TextView cinfSpeedView;

  @NonNull
  public final TextView cinfSsidView;

  @NonNull
  public final TextView cinfStrengthBarView;

  @NonNull
  public final TextView cinfStrengthView;

  /**
   * The toolbar subtree gets its own binding object, so its inner views are reached as toolbar's
   * fields rather than as fields of this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order matches the
   * argument list in bind, so reordering one means changing the other too.
   */
  private ActivityWifiDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cinfBssidView, @NonNull TextView cinfChannelView,
      @NonNull TextView cinfConnectedTextview, @NonNull TextView cinfDhcpView,
      @NonNull TextView cinfDhsplView, @NonNull TextView cinfDns1View,
      @NonNull TextView cinfDns2View, @NonNull TextView cinfEncryptionView,
      @NonNull TextView cinfFilterTextview, @NonNull TextView cinfFrequencyView,
      @NonNull TextView cinfGatewayView, @NonNull TextView cinfIpView, @NonNull TextView cinfMacView,
      @NonNull TextView cinfNetmaskView, @NonNull ProgressBar cinfQualityProgressbarNow,
      @NonNull TextView cinfSpeedView, @NonNull TextView cinfSsidView,
      @NonNull TextView cinfStrengthBarView, @NonNull TextView cinfStrengthView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.cinfBssidView = cinfBssidView;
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
    this.cinfStrengthView = cinfStrengthView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the very view that was passed to bind, narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut without a parent: it runs inflate(inflater, null, false), which inflates the layout
   * and then calls bind on the new root.
   */
  @NonNull
  public static ActivityWifiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params for the
    // root here, and attaching happens by hand below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_wifi_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first id, in the order below, whose view is absent. For example, with both
   * cinf_ip_view and cinf_ssid_view missing, the message names cinf_ip_view because it is checked
   * first.
   */
  @NonNull
  public static ActivityWifiDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cinf_bssid_view;
      // ViewBindings.findChildViewById searches beneath the root's children, so a match on the
      // root view's own id is not found here.
      TextView cinfBssidView = ViewBindings.findChildViewById(rootView, id);
      if (cinfBssidView == null) {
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

      // The one lookup here typed as ProgressBar; the generic result is cast on assignment, so a
      // view of another class under this id throws ClassCastException instead of breaking out.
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

      id = R.id.cinf_strength_view;
      TextView cinfStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (cinfStrengthView == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and bound last, so ToolbarLayoutBinding.bind runs
      // only once every other view has been found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here,
      // after all lookups have passed.
      return new ActivityWifiDetailBinding((RelativeLayout) rootView, cinfBssidView,
          cinfChannelView, cinfConnectedTextview, cinfDhcpView, cinfDhsplView, cinfDns1View,
          cinfDns2View, cinfEncryptionView, cinfFilterTextview, cinfFrequencyView,
          cinfGatewayView, cinfIpView, cinfMacView, cinfNetmaskView, cinfQualityProgressbarNow,
          cinfSpeedView, cinfSsidView, cinfStrengthBarView, cinfStrengthView, binding_toolbar);
    }
    // Reached only through a break, so id still holds the failed lookup. The message carries the
    // full resource name, e.g. "com.talverel.pingtools.bc:id/cinf_ssid_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
