package com.talverel.pingtools.bc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.databinding.ActivitySplashBinding;

/**
 * Launcher screen: shows the logo and the loading animation, then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {
    // How long the splash stays before the home screen opens.
    private static final long SPLASH_DELAY_MS = 2000;
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Main looper, so HomeScreen runs on the UI thread after SPLASH_DELAY_MS.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        }, SPLASH_DELAY_MS);
    }

    private void HomeScreen() {
        startActivity(new Intent(SplashActivity.this, StartActivity.class));
        // Finished so back from the home screen does not return to the splash.
        finish();
    }
}
