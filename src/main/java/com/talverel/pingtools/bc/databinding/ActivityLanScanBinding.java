/*
 * Binds the views of the activity_lan_scan layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up each required id in order. bind constructs the binding
 * only once all of them are present; otherwise it throws with the name of the first missing id.
 * The toolbar is kept as a nested ToolbarLayoutBinding, and every other field is a direct view
 * reference fixed at construction.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityLanScanBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardLY;

  @NonNull
  public final LinearLayout imgbelowLY;

  @NonNull
  public final ListView listNetwork;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RelativeLayout relMain;

  /**
   * A binding, not a view; the toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtFreq;

  @NonNull
  public final TextView txtNetid;

  @NonNull
  public final TextView txtSsid;

  @NonNull
  public final TextView txtcon;

  @NonNull
  public final TextView txtrssi;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivityLanScanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardLY,
      @NonNull LinearLayout imgbelowLY, @NonNull ListView listNetwork, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull RelativeLayout relMain, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView txtFreq, @NonNull TextView txtNetid, @NonNull TextView txtSsid,
      @NonNull TextView txtcon, @NonNull TextView txtrssi) {
    this.rootView = rootView;
    this.cardLY = cardLY;
    this.imgbelowLY = imgbelowLY;
    this.listNetwork = listNetwork;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.relMain = relMain;
    this.toolbar = toolbar;
    this.txtFreq = txtFreq;
    this.txtNetid = txtNetid;
    this.txtSsid = txtSsid;
    this.txtcon = txtcon;
    this.txtrssi = txtrssi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attach false creates the root detached and without parent layout params.
   */
  @NonNull
  public static ActivityLanScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. Attachment, when requested, happens through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lan_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from cardLY to txtrssi, and the first null ends them.
   */
  @NonNull
  public static ActivityLanScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so that the throw below can name whichever one
      // failed.
      id = R.id.cardLY;
      LinearLayout cardLY = ViewBindings.findChildViewById(rootView, id);
      if (cardLY == null) {
        break missingId;
      }

      id = R.id.imgbelowLY;
      LinearLayout imgbelowLY = ViewBindings.findChildViewById(rootView, id);
      if (imgbelowLY == null) {
        break missingId;
      }

      id = R.id.list_network;
      // Returns null instead of throwing when rootView has no descendant with this id.
      ListView listNetwork = ViewBindings.findChildViewById(rootView, id);
      if (listNetwork == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.rel_main;
      RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped right after it is found, before the txt_freq lookup.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_freq;
      TextView txtFreq = ViewBindings.findChildViewById(rootView, id);
      if (txtFreq == null) {
        break missingId;
      }

      id = R.id.txt_netid;
      TextView txtNetid = ViewBindings.findChildViewById(rootView, id);
      if (txtNetid == null) {
        break missingId;
      }

      id = R.id.txt_ssid;
      TextView txtSsid = ViewBindings.findChildViewById(rootView, id);
      if (txtSsid == null) {
        break missingId;
      }

      id = R.id.txtcon;
      TextView txtcon = ViewBindings.findChildViewById(rootView, id);
      if (txtcon == null) {
        break missingId;
      }

      id = R.id.txtrssi;
      TextView txtrssi = ViewBindings.findChildViewById(rootView, id);
      if (txtrssi == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here. The cast makes a root that is not a RelativeLayout
      // fail with ClassCastException.
      return new ActivityLanScanBinding((RelativeLayout) rootView, cardLY, imgbelowLY, listNetwork,
          loadingText, progressBar, progressContainer, relMain, binding_toolbar, txtFreq, txtNetid,
          txtSsid, txtcon, txtrssi);
    }
    // For example, if list_network is absent, id still holds R.id.list_network and the message
    // ends with id/list_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
