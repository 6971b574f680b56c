/*
 * Gives typed access to the views of the activity_port layout. inflate creates the tree without
 * attaching it during inflation and passes its root to bind. bind checks five required ids in
 * order and throws, naming the first one missing; otherwise it builds the binding, with the
 * toolbar wrapped in a ToolbarLayoutBinding.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText portScanResults;

  @NonNull
  public final Button scan;

  /**
   * Nested binding wrapping the toolbar view found in bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtResult;

  private ActivityPortBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container1,
      @NonNull EditText portScanResults, @NonNull Button scan,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.container1 = container1;
    this.portScanResults = portScanResults;
    this.scan = scan;
    this.toolbar = toolbar;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the RelativeLayout that bind casts. Attaching afterwards
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is recorded before its lookup, so a break leaves the missing one ready for the error
   * message.
   */
  @NonNull
  public static ActivityPortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.portScanResults;
      EditText portScanResults = ViewBindings.findChildViewById(rootView, id);
      if (portScanResults == null) {
        break missingId;
      }

      id = R.id.scan;
      Button scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped right away, ahead of the txt_result lookup.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPortBinding((RelativeLayout) rootView, container1, portScanResults, scan,
          binding_toolbar, txtResult);
    }
    // For example, with txt_result absent, the message ends with id/txt_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
