package com.zentano.freefire.diamond.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.BannerAdManager;
import unnamed.InterstitialAdManager;

public class SplashActivity extends Activity implements View.OnClickListener {

    private InterstitialAdManager interstitialAd;
    private BannerAdManager bannerAd;
    private Button startButton;
    private EditText usernameInput;
    private RelativeLayout adContainer;

    private void loadInterstitialAd() {
        AdConfig config = new AdConfig();
        config.admobUnitId = "ADMOB_SPLASH_INTERSTITIAL_UNIT_ID";
        config.facebookPlacementId = "FACEBOOK_SPLASH_INTERSTITIAL_PLACEMENT_ID";
        config.secondaryUnitId = "";
        config.secondaryPlacementId = "";
        config.isInterstitial = true;

        interstitialAd = new InterstitialAdManager(this, config);
        interstitialAd.load();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (interstitialAd != null) {
                    interstitialAd.show(new AdCallback() {
                        @Override
                        public void onComplete() {
                            if (usernameInput.getText().toString().length() != 0 && !usernameInput.getText().toString().equals("null")) {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                PrefsHelper.putString(getApplicationContext(), "name", usernameInput.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (usernameInput.getText().toString().length() != 0 && !usernameInput.getText().toString().equals("null")) {
                        Intent intent = new Intent(this, MainActivity.class);
                        PrefsHelper.putString(getApplicationContext(), "name", usernameInput.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnprivace:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        adContainer = findViewById(R.id.adContainer);
        findViewById(R.id.btnprivace).setOnClickListener(this);
        loadInterstitialAd();

        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        usernameInput = findViewById(R.id.username);
        usernameInput.setText(PrefsHelper.getString(getApplicationContext(), "name"));

        if (PrefsHelper.getBoolean(getApplicationContext(), "ok")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) bannerAd.pause();
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
        if (interstitialAd == null) loadInterstitialAd();
    }
}
