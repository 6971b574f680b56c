/*
 * Exposes the activity_wifi_list layout as typed fields: two ListViews, a ProgressBar, two
 * TextViews and the toolbar's own binding. Both inflate methods funnel into bind. bind resolves
 * each id in order, binds the toolbar subtree as it goes, and throws a NullPointerException naming
 * the first absent view. The resulting object only holds references; it neither fills the lists
 * nor changes the views.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Created only inside bind, so each public field is set and non-null.
 */
public final class ActivityWifiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listNsecure;

  @NonNull
  public final ListView listSecure;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtNs;

  @NonNull
  public final TextView txtS;

  /**
   * Parameter order matches the argument list in bind; changing one means changing the other.
   */
  private ActivityWifiListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listNsecure,
      @NonNull ListView listSecure, @NonNull ProgressBar progressBar,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView txtNs, @NonNull TextView txtS) {
    this.rootView = rootView;
    this.listNsecure = listNsecure;
    this.listSecure = listSecure;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtNs = txtNs;
    this.txtS = txtS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, with list_secure and txt_s both absent, the error names
      // list_secure.
      id = R.id.list_nsecure;
      ListView listNsecure = ViewBindings.findChildViewById(rootView, id);
      if (listNsecure == null) {
        break missingId;
      }

      id = R.id.list_secure;
      ListView listSecure = ViewBindings.findChildViewById(rootView, id);
      if (listSecure == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before txt_ns and txt_s are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_ns;
      TextView txtNs = ViewBindings.findChildViewById(rootView, id);
      if (txtNs == null) {
        break missingId;
      }

      id = R.id.txt_s;
      TextView txtS = ViewBindings.findChildViewById(rootView, id);
      if (txtS == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new ActivityWifiListBinding((RelativeLayout) rootView, listNsecure, listSecure,
          progressBar, binding_toolbar, txtNs, txtS);
    }
    // Only a break reaches here, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
