/*
 * Binds the wifi_item layout to typed fields. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up the three required child views by ID and wraps them, with
 * the root, in one holder. A missing child makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class WifiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCchevr;

  @NonNull
  public final TextView txtIp;

  @NonNull
  public final TextView txtName;

  private WifiItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCchevr,
      @NonNull TextView txtIp, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgCchevr = imgCchevr;
    this.txtIp = txtIp;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params, then adds the view below
    // only when asked; with a null parent, attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labelled block
    // leaves id naming the first child that was not found, for the error message.
    missingId: {
      id = R.id.img_cchevr;
      ImageView imgCchevr = ViewBindings.findChildViewById(rootView, id);
      if (imgCchevr == null) {
        break missingId;
      }

      id = R.id.txt_ip;
      TextView txtIp = ViewBindings.findChildViewById(rootView, id);
      if (txtIp == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WifiItemBinding((RelativeLayout) rootView, imgCchevr, txtIp, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
