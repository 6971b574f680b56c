package com.talverel.pingtools.bc;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.databinding.ActivityPrivacyPolicyBinding;

/**
 * Shows the privacy policy page inside the app. InfoActivity opens it only when online.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read on each create, so a changed privacy_policy_url applies on the next
        // open.
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Links inside the policy open in the same WebView instead of a browser.
        binding.privacyWebView.setWebViewClient(new WebViewClient());
        // JavaScript stays off, the WebView default.
        binding.privacyWebView.loadUrl(EUGeneralHelper.privacy_policy_url);
    }
}
