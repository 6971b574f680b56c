/*
 * Holds the activity_wifi_explore layout's toolbar binding and its two LinearLayout sections,
 * wifi_counsel and wifi_inventory, as typed fields. Both inflate methods end in bind. bind looks
 * up the toolbar, wifi_counsel and wifi_inventory in that order and throws on the first one
 * missing, naming its resource.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

/**
 * Built only inside bind, through the private constructor, so every field is non-null.
 */
public final class ActivityWifiExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout wifiCounsel;

  @NonNull
  public final LinearLayout wifiInventory;

  private ActivityWifiExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull LinearLayout wifiCounsel,
      @NonNull LinearLayout wifiInventory) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.wifiCounsel = wifiCounsel;
    this.wifiInventory = wifiInventory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The view is attached by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the other two lookups, so its binding is already created even
      // when wifi_counsel or wifi_inventory then turns out missing and the call throws.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.wifi_counsel;
      LinearLayout wifiCounsel = ViewBindings.findChildViewById(rootView, id);
      if (wifiCounsel == null) {
        break missingId;
      }

      id = R.id.wifi_inventory;
      LinearLayout wifiInventory = ViewBindings.findChildViewById(rootView, id);
      if (wifiInventory == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws.
      return new ActivityWifiExploreBinding((RelativeLayout) rootView, binding_toolbar, wifiCounsel,
          wifiInventory);
    }
    // Reached only by a break, so id holds the failed lookup; for example, R.id.wifi_inventory
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
