/*
 * Exposes the views of the activity_ping layout as typed, non-null fields. Callers get an instance
 * from inflate, which inflates the layout detached and hands the root to bind, or call bind
 * directly on a tree already inflated from this layout. bind checks each required id in turn and
 * builds the object only when all fourteen lookups succeed; the first failure throws with that
 * view's resource name. The toolbar is stored as a nested ToolbarLayoutBinding. Each other field
 * has the view class its lookup assigns to, so a view of a different class under one of these ids
 * fails with ClassCastException in bind.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtHostname;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView imgPause;

  @NonNull
  public final TextView imgPlay;

  @NonNull
  public final Button imgReset;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resultContainer;

  /**
   * Nested binding for the included toolbar, not a raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtCountValue;

  @NonNull
  public final TextView txtHostname;

  @NonNull
  public final TextView txtIp;

  @NonNull
  public final TextView txtLastValue;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMeanValue;

  /**
   * Private; instances come only from bind, once every view has been found.
   */
  private ActivityPingBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtHostname,
      @NonNull ImageView imgCancel, @NonNull TextView imgPause, @NonNull TextView imgPlay,
      @NonNull Button imgReset, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout resultContainer, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView txtCountValue, @NonNull TextView txtHostname, @NonNull TextView txtIp,
      @NonNull TextView txtLastValue, @NonNull TextView txtMaxValue,
      @NonNull TextView txtMeanValue) {
    this.rootView = rootView;
    this.edtHostname = edtHostname;
    this.imgCancel = imgCancel;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgReset = imgReset;
    this.progressBar = progressBar;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.txtCountValue = txtCountValue;
    this.txtHostname = txtHostname;
    this.txtIp = txtIp;
    this.txtLastValue = txtLastValue;
    this.txtMaxValue = txtMaxValue;
    this.txtMeanValue = txtMeanValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root comes back standalone.
   */
  @NonNull
  public static ActivityPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, which bind casts to RelativeLayout. The
    // later addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that resolves to null and throws; a later missing view is not reported
   * in the same call.
   */
  @NonNull
  public static ActivityPingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set before each lookup so that a break leaves the failing id here for the message.
      id = R.id.edtHostname;
      // The generic result is cast to EditText on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      EditText edtHostname = ViewBindings.findChildViewById(rootView, id);
      if (edtHostname == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgPause;
      TextView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      TextView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgReset;
      Button imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built immediately, before txtCountValue and the other text views are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtCountValue;
      TextView txtCountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountValue == null) {
        break missingId;
      }

      id = R.id.txtHostname;
      TextView txtHostname = ViewBindings.findChildViewById(rootView, id);
      if (txtHostname == null) {
        break missingId;
      }

      id = R.id.txtIp;
      TextView txtIp = ViewBindings.findChildViewById(rootView, id);
      if (txtIp == null) {
        break missingId;
      }

      id = R.id.txtLastValue;
      TextView txtLastValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLastValue == null) {
        break missingId;
      }

      id = R.id.txtMaxValue;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txtMeanValue;
      TextView txtMeanValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMeanValue == null) {
        break missingId;
      }

      // Only reached with all fourteen views non-null; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityPingBinding((RelativeLayout) rootView, edtHostname, imgCancel, imgPause,
          imgPlay, imgReset, progressBar, resultContainer, binding_toolbar, txtCountValue,
          txtHostname, txtIp, txtLastValue, txtMaxValue, txtMeanValue);
    }
    // For example, a missing txtIp leaves id at R.id.txtIp, and the message ends with id/txtIp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
