/*
 * Binds the single WebView of the activity_privacy_policy layout. inflate creates the layout
 * detached, optionally adds it to the given parent, and passes the root to bind. bind looks up
 * privacy_web_view and throws with its resource name if it is absent.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView privacyWebView;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView privacyWebView) {
    this.rootView = rootView;
    this.privacyWebView = privacyWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Staying detached here keeps root as the layout root; attaching through addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block, and the id is used directly in both the
    // lookup and the error message.
    WebView privacyWebView = ViewBindings.findChildViewById(rootView, R.id.privacy_web_view);
    if (privacyWebView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.privacy_web_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the RelativeLayout root of this layout, or the cast throws.
    return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, privacyWebView);
  }
}
