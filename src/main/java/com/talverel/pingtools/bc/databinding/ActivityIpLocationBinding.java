/*
 * Ties the views of the activity_ip_location layout to typed, non-null fields, so callers reach
 * them without their own lookups. Callers start from one of the two inflate methods, or call bind
 * on a view tree already inflated from this layout. inflate builds the tree and hands its root to
 * bind. bind resolves each required id under that root and passes the results to the private
 * constructor only when all of them are found. The toolbar entry is held as a ToolbarLayoutBinding
 * wrapping the toolbar view, and every field is final, so an instance keeps no state beyond the
 * references fixed at construction.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityIpLocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final EditText ipAddress;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final LinearLayout resultLy;

  @NonNull
  public final RelativeLayout searchLy;

  /**
   * A nested binding rather than a view: the toolbar's own children are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtAS;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtISP;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtORG;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtRegionName;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTimezone;

  @NonNull
  public final TextView txtZipcode;

  /**
   * Private, so the only way to an instance is bind, which has already checked every argument for
   * null.
   */
  private ActivityIpLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSearch, @NonNull EditText ipAddress,
      @NonNull ProgressBar progressBarSearch, @NonNull LinearLayout resultLy,
      @NonNull RelativeLayout searchLy, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView txtAS, @NonNull TextView txtAddress, @NonNull TextView txtCity,
      @NonNull TextView txtCode, @NonNull TextView txtCountry, @NonNull TextView txtISP,
      @NonNull TextView txtLatitude, @NonNull TextView txtLongitude, @NonNull TextView txtORG,
      @NonNull TextView txtRegion, @NonNull TextView txtRegionName, @NonNull TextView txtResult,
      @NonNull TextView txtTimezone, @NonNull TextView txtZipcode) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.ipAddress = ipAddress;
    this.progressBarSearch = progressBarSearch;
    this.resultLy = resultLy;
    this.searchLy = searchLy;
    this.toolbar = toolbar;
    this.txtAS = txtAS;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtCode = txtCode;
    this.txtCountry = txtCountry;
    this.txtISP = txtISP;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.txtORG = txtORG;
    this.txtRegion = txtRegion;
    this.txtRegionName = txtRegionName;
    this.txtResult = txtResult;
    this.txtTimezone = txtTimezone;
    this.txtZipcode = txtZipcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: passing null and false leaves the root without layout params
   * from a parent and attached to nothing.
   */
  @NonNull
  public static ActivityIpLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, because the view is then added with parent.addView.
   */
  @NonNull
  public static ActivityIpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is the layout's own root view, which
    // bind and its RelativeLayout cast need; passing true would make inflate return the parent
    // instead. A non-null parent still supplies layout params for the root's attributes.
    View root = inflater.inflate(R.layout.activity_ip_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one missing. A root that is not a
   * RelativeLayout fails at the final cast with ClassCastException, and only after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityIpLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this labelled block and falls through to the throw; the successful path
    // ends at the return inside it.
    missingId: {
      id = R.id.button_search;
      // Searches the children of rootView and their descendants, returning null rather than
      // throwing when none has this id.
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.ip_address_;
      EditText ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.progress_bar_search;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.result_ly;
      LinearLayout resultLy = ViewBindings.findChildViewById(rootView, id);
      if (resultLy == null) {
        break missingId;
      }

      id = R.id.search_ly;
      RelativeLayout searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its wrapper type is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped as soon as the toolbar view is found, so ToolbarLayoutBinding.bind runs before the
      // remaining text views are looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_AS;
      TextView txtAS = ViewBindings.findChildViewById(rootView, id);
      if (txtAS == null) {
        break missingId;
      }

      id = R.id.txt_Address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_City;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_Code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_Country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_ISP;
      TextView txtISP = ViewBindings.findChildViewById(rootView, id);
      if (txtISP == null) {
        break missingId;
      }

      id = R.id.txt_Latitude;
      TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txt_Longitude;
      TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.txt_ORG;
      TextView txtORG = ViewBindings.findChildViewById(rootView, id);
      if (txtORG == null) {
        break missingId;
      }

      id = R.id.txt_Region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txt_RegionName;
      TextView txtRegionName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionName == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_Timezone;
      TextView txtTimezone = ViewBindings.findChildViewById(rootView, id);
      if (txtTimezone == null) {
        break missingId;
      }

      id = R.id.txt_Zipcode;
      TextView txtZipcode = ViewBindings.findChildViewById(rootView, id);
      if (txtZipcode == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityIpLocationBinding((RelativeLayout) rootView, buttonSearch, ipAddress,
          progressBarSearch, resultLy, searchLy, binding_toolbar, txtAS, txtAddress, txtCity,
          txtCode, txtCountry, txtISP, txtLatitude, txtLongitude, txtORG, txtRegion, txtRegionName,
          txtResult, txtTimezone, txtZipcode);
    }
    // Turns the failing id into its full resource name; for example, a missing ip_address_ view
    // yields a name ending in id/ip_address_.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place that tells a caller which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
