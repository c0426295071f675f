package com.zentano.freefire.diamond.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.BannerAdManager;
import unnamed.InterstitialAdManager;

public class ActivityCalculator extends AppCompatActivity {
    TextView statusText;

    Button hackButton;
    EditText nameInput;
    EditText killCountInput;
    EditText goldInput;
    EditText luckInput;

    Toast toast;

    private InterstitialAdManager interstitialAd;
    private BannerAdManager bannerAd;
    private RelativeLayout adContainer;

    private void loadInterstitialAd() {
        AdConfig adConfig = new AdConfig();
        adConfig.admobUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        adConfig.facebookPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
        adConfig.secondaryUnitId = "";
        adConfig.secondaryPlacementId = "";
        adConfig.isInterstitial = true;

        interstitialAd = new InterstitialAdManager(this, adConfig);
        interstitialAd.load();
    }


    private void loadBannerAd() {
        AdConfig adConfigBanner = new AdConfig();
        adConfigBanner.admobUnitId = "YOUR_BANNER_AD_UNIT_ID";
        adConfigBanner.facebookPlacementId = "YOUR_BANNER_PLACEMENT_ID";
        adConfigBanner.secondaryUnitId = "";
        adConfigBanner.secondaryPlacementId = "";
        adConfigBanner.isInterstitial = false;

        bannerAd = new BannerAdManager(ActivityCalculator.this, adConfigBanner, adContainer);
        bannerAd.load();

    }

    private AlertDialog dialog;
    private void showErrorDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_antoan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);


        TextView hacktv = (TextView) view.findViewById(R.id.hacktv);
        hacktv.setText("Error. There are too many connections to the server. Please retry!");

        Button btnOk = (Button) view.findViewById(R.id.btnOk);
        Button btnhuy = (Button) view.findViewById(R.id.btnhuy);
        // Thêm sự kiện Hủy vào dialog
        btnhuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.putBoolean(getApplicationContext(), "ok", false);
                PrefsHelper.putString(getApplicationContext(), "hack", "");
                dialog.dismiss();
            }
        });
        // Thêm sự kiện Ok vào dialog
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.putBoolean(getApplicationContext(), "ok", false);
                PrefsHelper.putString(getApplicationContext(), "hack", "");
                dialog.dismiss();
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.show();

    }

    private void showRateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.rate_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        Button btnOk = (Button) view.findViewById(R.id.btnRate);
        Button btnhuy = (Button) view.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar1);
        TextView txtMessage = (TextView) view.findViewById(R.id.txtMessage);

        txtMessage.setText("Please wait for results after 24 hours");
        ratingBar.setProgress(10);
        // Thêm sự kiện Ok vào dialog
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityCalculator.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ActivityCalculator.this.getPackageName())));
            }
        });
        // Thêm sự kiện Cancel vào dialog
        btnhuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    public void showToast(String mess) {
        if(toast != null) {
            toast.cancel();
        }
        this.toast = Toast.makeText(this, mess, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok);

        this.hackButton = findViewById(R.id.hack);
        adContainer = findViewById(R.id.adContainer);

        this.nameInput = findViewById(R.id.edt_name);
        this.nameInput.setText(PrefsHelper.getString(getApplicationContext(),"name") + "");

        this.statusText = findViewById(R.id.tv_status);
        this.killCountInput = findViewById(R.id.kc);
        this.goldInput = findViewById(R.id.vang);
        this.luckInput = findViewById(R.id.theluc);

        boolean connected = NetworkHelper.isNetworkAvailable(this);
        if(!connected) {
            this.statusText.setText("Please turn on the network connection");
            this.statusText.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            if (PrefsHelper.getLong(getApplicationContext(), "time") != 0) {
                // Saved session older than 32 hours
                if (System.currentTimeMillis() - PrefsHelper.getLong(getApplicationContext(), "time") > 32 * 60 * 60 * 1000L) {
                    showErrorDialog();

                } else if (PrefsHelper.getBoolean(getApplicationContext(), "ok")) {
                    this.statusText.setText("Hacking");
                    this.nameInput.setText(PrefsHelper.getString(getApplicationContext(), "hack"));
                    this.killCountInput.setText(PrefsHelper.getString(getApplicationContext(), "kc"));
                    this.goldInput.setText(PrefsHelper.getString(getApplicationContext(), "vang"));
                    this.luckInput.setText(PrefsHelper.getString(getApplicationContext(), "theluc"));
                }
            }

            this.hackButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (interstitialAd != null) {
                        interstitialAd.show(new AdCallback() {
                            @Override
                            public void onComplete() {
                                ActivityCalculator.this.statusText.setText("Hacking");

                                if (ActivityCalculator.this.statusText.getText().toString().equals("OFFLINE")) {
                                    ActivityCalculator.this.showToast("Error connecting to server.");
                                } else if (ActivityCalculator.this.nameInput.getText().toString().equals("") || ActivityCalculator.this.nameInput.getText().toString().equals(null)) {
                                    ActivityCalculator.this.showToast("Enter Username");
                                } else {

                                    PrefsHelper.putBoolean(getApplicationContext(), "ok", true);
                                    PrefsHelper.putString(getApplicationContext(), "hack", ActivityCalculator.this.nameInput.getText().toString());
                                    PrefsHelper.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                                    PrefsHelper.putString(getApplicationContext(), "kc", ActivityCalculator.this.killCountInput.getText().toString());
                                    PrefsHelper.putString(getApplicationContext(), "vang", ActivityCalculator.this.goldInput.getText().toString());
                                    PrefsHelper.putString(getApplicationContext(), "theluc", ActivityCalculator.this.luckInput.getText().toString());
                                    ActivityCalculator.this.showRateDialog();

                                }
                            }
                        });
                    } else {
                        ActivityCalculator.this.statusText.setText("Hacking");

                        if (ActivityCalculator.this.statusText.getText().toString().equals("OFFLINE")) {
                            ActivityCalculator.this.showToast("Error connecting to server.");
                        } else if (ActivityCalculator.this.nameInput.getText().toString().equals("") || ActivityCalculator.this.nameInput.getText().toString().equals(null)) {
                            ActivityCalculator.this.showToast("Enter Username");
                        } else {
                             PrefsHelper.putBoolean(getApplicationContext(), "ok", true);
                            PrefsHelper.putString(getApplicationContext(), "hack", ActivityCalculator.this.nameInput.getText().toString());
                            PrefsHelper.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                            ActivityCalculator.this.showRateDialog();
                        }
                    }
                }

            });
        }
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }



    @Override
    protected  void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
