/*
 * Binds the views of the activity_configuration layout to typed final fields: nine card
 * containers, a set of image and text views, a Toolbar with its back image and title text, a share
 * image and a network-detail container. inflate inflates the layout and passes its root to bind,
 * which resolves 36 child views by ID in field order before calling the private constructor. The
 * first failed lookup ends bind with a NullPointerException naming that view's resource, so an
 * instance exists only when every field is non-null. The root must be a RelativeLayout because
 * bind casts it. Unlike the category binding, the toolbar here is held as a Toolbar widget rather
 * than as a nested binding.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityConfigurationBinding implements ViewBinding {
  /**
   * The root view that bind cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of nine RelativeLayout card containers. Its ID is cardConnection, while most cards
   * use underscored IDs such as card_externalip, so search the layout by the ID in bind rather
   * than by the field name.
   */
  @NonNull
  public final RelativeLayout cardConnection;

  @NonNull
  public final RelativeLayout cardExternalip;

  @NonNull
  public final RelativeLayout cardFrequency;

  @NonNull
  public final RelativeLayout cardGateway;

  @NonNull
  public final RelativeLayout cardHost;

  @NonNull
  public final RelativeLayout cardLocal;

  @NonNull
  public final RelativeLayout cardMac;

  @NonNull
  public final RelativeLayout cardSSID;

  @NonNull
  public final RelativeLayout cardWifigateway;

  /**
   * Every image field from here to imgWifigateway is typed ImageView. If the layout element with
   * one of these IDs becomes another view class, bind fails with a ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final ImageView icWifi;

  @NonNull
  public final ImageView imgConn;

  @NonNull
  public final ImageView imgExternal;

  @NonNull
  public final ImageView imgFreqChan;

  @NonNull
  public final ImageView imgGateway;

  @NonNull
  public final ImageView imgHost;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final ImageView imgMac;

  @NonNull
  public final ImageView imgSignal;

  @NonNull
  public final ImageView imgSsid;

  @NonNull
  public final ImageView imgWifigateway;

  /**
   * A container bound from ly_networkdetail; it is a RelativeLayout, like the cards.
   */
  @NonNull
  public final RelativeLayout lyNetworkdetail;

  @NonNull
  public final ImageView share;

  /**
   * Held as the Toolbar widget itself, so its back image and title text are not reached through it
   * but get their own fields below.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from toolbar_back_; the field name drops the trailing underscore.
   */
  @NonNull
  public final ImageView toolbarBack;

  /**
   * Bound from toolbar_Title_; the field name is camel-cased and drops the trailing underscore.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The tv fields match their camel-case IDs exactly, while the txt fields below come from
   * underscored IDs such as txt_localip.
   */
  @NonNull
  public final TextView tvConnectionType;

  @NonNull
  public final TextView tvFrequencyChannel;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView txtCurrentNetwork;

  @NonNull
  public final TextView txtExternalip;

  @NonNull
  public final TextView txtGateway;

  @NonNull
  public final TextView txtHostname;

  @NonNull
  public final TextView txtLocalip;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtWifigateway;

  /**
   * Private and called only from bind once all 36 lookups have succeeded. Many arguments share a
   * type, so two swapped arguments of the same type would still compile but bind views to the
   * wrong fields; the argument order must match the call in bind.
   */
  private ActivityConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardConnection, @NonNull RelativeLayout cardExternalip,
      @NonNull RelativeLayout cardFrequency, @NonNull RelativeLayout cardGateway,
      @NonNull RelativeLayout cardHost, @NonNull RelativeLayout cardLocal,
      @NonNull RelativeLayout cardMac, @NonNull RelativeLayout cardSSID,
      @NonNull RelativeLayout cardWifigateway, @NonNull ImageView icWifi, @NonNull ImageView imgConn,
      @NonNull ImageView imgExternal, @NonNull ImageView imgFreqChan, @NonNull ImageView imgGateway,
      @NonNull ImageView imgHost, @NonNull ImageView imgLocal, @NonNull ImageView imgMac,
      @NonNull ImageView imgSignal, @NonNull ImageView imgSsid, @NonNull ImageView imgWifigateway,
      @NonNull RelativeLayout lyNetworkdetail, @NonNull ImageView share, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull TextView tvConnectionType, @NonNull TextView tvFrequencyChannel,
      @NonNull TextView tvSignal, @NonNull TextView tvSsid, @NonNull TextView txtCurrentNetwork,
      @NonNull TextView txtExternalip, @NonNull TextView txtGateway, @NonNull TextView txtHostname,
      @NonNull TextView txtLocalip, @NonNull TextView txtMac, @NonNull TextView txtWifigateway) {
    this.rootView = rootView;
    this.cardConnection = cardConnection;
    this.cardExternalip = cardExternalip;
    this.cardFrequency = cardFrequency;
    this.cardGateway = cardGateway;
    this.cardHost = cardHost;
    this.cardLocal = cardLocal;
    this.cardMac = cardMac;
    this.cardSSID = cardSSID;
    this.cardWifigateway = cardWifigateway;
    this.icWifi = icWifi;
    this.imgConn = imgConn;
    this.imgExternal = imgExternal;
    this.imgFreqChan = imgFreqChan;
    this.imgGateway = imgGateway;
    this.imgHost = imgHost;
    this.imgLocal = imgLocal;
    this.imgMac = imgMac;
    this.imgSignal = imgSignal;
    this.imgSsid = imgSsid;
    this.imgWifigateway = imgWifigateway;
    this.lyNetworkdetail = lyNetworkdetail;
    this.share = share;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvConnectionType = tvConnectionType;
    this.tvFrequencyChannel = tvFrequencyChannel;
    this.tvSignal = tvSignal;
    this.tvSsid = tvSsid;
    this.txtCurrentNetwork = txtCurrentNetwork;
    this.txtExternalip = txtExternalip;
    this.txtGateway = txtGateway;
    this.txtHostname = txtHostname;
    this.txtLocalip = txtLocalip;
    this.txtMac = txtMac;
    this.txtWifigateway = txtWifigateway;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent and is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the layout root, and bind would search and cast the wrong view; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the ID that failed.
    missingId: {
      // Checks run in field order, not in layout order, so when several views are absent only the
      // first in this sequence is named, for example cardConnection before txt_mac.
      id = R.id.cardConnection;
      RelativeLayout cardConnection = ViewBindings.findChildViewById(rootView, id);
      if (cardConnection == null) {
        break missingId;
      }

      id = R.id.card_externalip;
      RelativeLayout cardExternalip = ViewBindings.findChildViewById(rootView, id);
      if (cardExternalip == null) {
        break missingId;
      }

      id = R.id.cardFrequency;
      RelativeLayout cardFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cardFrequency == null) {
        break missingId;
      }

      id = R.id.card_gateway;
      RelativeLayout cardGateway = ViewBindings.findChildViewById(rootView, id);
      if (cardGateway == null) {
        break missingId;
      }

      id = R.id.card_host;
      RelativeLayout cardHost = ViewBindings.findChildViewById(rootView, id);
      if (cardHost == null) {
        break missingId;
      }

      id = R.id.card_local;
      RelativeLayout cardLocal = ViewBindings.findChildViewById(rootView, id);
      if (cardLocal == null) {
        break missingId;
      }

      id = R.id.card_mac;
      RelativeLayout cardMac = ViewBindings.findChildViewById(rootView, id);
      if (cardMac == null) {
        break missingId;
      }

      id = R.id.cardSSID;
      RelativeLayout cardSSID = ViewBindings.findChildViewById(rootView, id);
      if (cardSSID == null) {
        break missingId;
      }

      id = R.id.card_wifigateway;
      RelativeLayout cardWifigateway = ViewBindings.findChildViewById(rootView, id);
      if (cardWifigateway == null) {
        break missingId;
      }

      id = R.id.ic_wifi;
      ImageView icWifi = ViewBindings.findChildViewById(rootView, id);
      if (icWifi == null) {
        break missingId;
      }

      id = R.id.img_conn;
      ImageView imgConn = ViewBindings.findChildViewById(rootView, id);
      if (imgConn == null) {
        break missingId;
      }

      id = R.id.img_external;
      ImageView imgExternal = ViewBindings.findChildViewById(rootView, id);
      if (imgExternal == null) {
        break missingId;
      }

      id = R.id.img_freqChan;
      ImageView imgFreqChan = ViewBindings.findChildViewById(rootView, id);
      if (imgFreqChan == null) {
        break missingId;
      }

      id = R.id.img_gateway;
      ImageView imgGateway = ViewBindings.findChildViewById(rootView, id);
      if (imgGateway == null) {
        break missingId;
      }

      id = R.id.img_host;
      ImageView imgHost = ViewBindings.findChildViewById(rootView, id);
      if (imgHost == null) {
        break missingId;
      }

      id = R.id.img_local;
      ImageView imgLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgLocal == null) {
        break missingId;
      }

      id = R.id.img_mac;
      ImageView imgMac = ViewBindings.findChildViewById(rootView, id);
      if (imgMac == null) {
        break missingId;
      }

      id = R.id.img_signal;
      ImageView imgSignal = ViewBindings.findChildViewById(rootView, id);
      if (imgSignal == null) {
        break missingId;
      }

      id = R.id.img_ssid;
      ImageView imgSsid = ViewBindings.findChildViewById(rootView, id);
      if (imgSsid == null) {
        break missingId;
      }

      id = R.id.img_wifigateway;
      ImageView imgWifigateway = ViewBindings.findChildViewById(rootView, id);
      if (imgWifigateway == null) {
        break missingId;
      }

      id = R.id.ly_networkdetail;
      RelativeLayout lyNetworkdetail = ViewBindings.findChildViewById(rootView, id);
      if (lyNetworkdetail == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The lookup result is cast to Toolbar on assignment, so a layout element with this ID of
      // another class fails here with a ClassCastException, not as a missing view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarBack and toolbarTitle are looked up from rootView like every other view, not from
      // the toolbar found just above.
      id = R.id.toolbar_back_;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_Title_;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvConnectionType;
      TextView tvConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionType == null) {
        break missingId;
      }

      id = R.id.tvFrequencyChannel;
      TextView tvFrequencyChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyChannel == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.txt_currentNetwork;
      TextView txtCurrentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentNetwork == null) {
        break missingId;
      }

      id = R.id.txt_externalip;
      TextView txtExternalip = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalip == null) {
        break missingId;
      }

      id = R.id.txt_gateway;
      TextView txtGateway = ViewBindings.findChildViewById(rootView, id);
      if (txtGateway == null) {
        break missingId;
      }

      id = R.id.txt_hostname;
      TextView txtHostname = ViewBindings.findChildViewById(rootView, id);
      if (txtHostname == null) {
        break missingId;
      }

      id = R.id.txt_localip;
      TextView txtLocalip = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalip == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, id);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_wifigateway;
      TextView txtWifigateway = ViewBindings.findChildViewById(rootView, id);
      if (txtWifigateway == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every lookup succeeds, so a missing view is
      // reported before a wrongly typed root would raise a ClassCastException.
      return new ActivityConfigurationBinding((RelativeLayout) rootView, cardConnection,
          cardExternalip, cardFrequency, cardGateway, cardHost, cardLocal, cardMac, cardSSID,
          cardWifigateway, icWifi, imgConn, imgExternal, imgFreqChan, imgGateway, imgHost, imgLocal,
          imgMac, imgSignal, imgSsid, imgWifigateway, lyNetworkdetail, share, toolbar, toolbarBack,
          toolbarTitle, tvConnectionType, tvFrequencyChannel, tvSignal, tvSsid, txtCurrentNetwork,
          txtExternalip, txtGateway, txtHostname, txtLocalip, txtMac, txtWifigateway);
    }
    // For example, if txt_mac is absent while every earlier view is present, id holds R.id.txt_mac
    // and the message ends with its full name, such as com.talverel.pingtools.bc:id/txt_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
