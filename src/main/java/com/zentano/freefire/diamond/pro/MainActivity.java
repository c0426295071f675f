package com.zentano.freefire.diamond.pro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private BannerAdManager bannerAd;
    private InterstitialAdManager interstitialAd;
    private RelativeLayout bannerContainer;

    public static int pendingPackCount;
    public static float inputAmount;
    public static float priceTotal;
    public static float resultDiamonds;

    EditText kcInput, vangInput, lucInput;
    private AlertDialog dialog;
    Button hackButton;
    TextView statusText;
    EditText nameInput;
    private int mode = 0;
    private EditText diamondInput, usdInput;
    boolean isHackMode;
    Toast toast;
    private String packagePrefix = "com.zentano";
    private String packageSuffix = ".freefire.diamond.pro";

    // --- Package Calculation Logic ---
    // Each step takes as many of its pack as fit, then falls through to the next smaller pack.
    public static void calculatePackageCost100() {
        if (pendingPackCount >= 100) {
            int packs = pendingPackCount / 100;
            priceTotal += packs * 22000;
            pendingPackCount -= packs * 100;
            if (pendingPackCount <= 0) return;
        } else if (pendingPackCount <= 0) {
            return;
        }
        // A remainder below 100 still costs a whole 100-diamond pack
        priceTotal += 22000.0F;
    }

    public static void addPackage310Price() {
        if (pendingPackCount >= 310) {
            int packs = pendingPackCount / 310;
            priceTotal += 69000 * packs;
            pendingPackCount -= packs * 310;
        }
        calculatePackageCost100();
    }

    public static void addPackage520Price() {
        if (pendingPackCount >= 520) {
            int packs = pendingPackCount / 520;
            priceTotal += 109000 * packs;
            pendingPackCount -= packs * 520;
        }
        addPackage310Price();
    }

    public static void addPackage1060Price() {
        if (pendingPackCount >= 1060) {
            int packs = pendingPackCount / 1060;
            priceTotal += 219000 * packs;
            pendingPackCount -= packs * 1060;
        }
        addPackage520Price();
    }

    public static void addPackage2000Price() {
        if (pendingPackCount >= 2000) {
            int packs = pendingPackCount / 2000;
            priceTotal += 449000 * packs;
            pendingPackCount -= packs * 2000;
        }
        addPackage1060Price();
    }

    public static void addPackage5600Price() {
        if (pendingPackCount >= 5600) {
            int packs = pendingPackCount / 5600;
            priceTotal += 1099000 * packs;
            pendingPackCount -= packs * 5600;
        }
        addPackage2000Price();
    }

    // --- Diamond Calculation Logic ---
    public static void convertCash22000() {
        if (inputAmount >= 22000.0F) {
            int packs = (int) (inputAmount / 22000.0F);
            resultDiamonds += packs * 100;
        }
    }

    public static void convertCash69000() {
        if (inputAmount >= 69000.0F) {
            int packs = (int) (inputAmount / 69000.0F);
            resultDiamonds += packs * 310;
            inputAmount -= packs * 69000;
        }
        convertCash22000();
    }

    public static void convertCash109000() {
        if (inputAmount >= 109000.0F) {
            int packs = (int) (inputAmount / 109000.0F);
            resultDiamonds += packs * 520;
            inputAmount -= packs * 109000;
        }
        convertCash69000();
    }

    public static void convertCash219000() {
        if (inputAmount >= 219000.0F) {
            int packs = (int) (inputAmount / 219000.0F);
            resultDiamonds += packs * 1060;
            inputAmount -= packs * 219000;
        }
        convertCash109000();
    }

    public static void convertCash449000() {
        if (inputAmount >= 449000.0F) {
            int packs = (int) (inputAmount / 449000.0F);
            resultDiamonds += packs * 2000;
            inputAmount -= packs * 449000;
        }
        convertCash219000();
    }

    public static void convertCash1099000() {
        if (inputAmount >= 1099000.0F) {
            int packs = (int) (inputAmount / 1099000.0F);
            resultDiamonds += packs * 5600;
            inputAmount -= packs * 1099000;
        }
        convertCash449000();
    }

    // --- Ads ---
    private void loadInterstitialAd() {
        AdConfig config = new AdConfig();
        config.admobUnitId = "ADMOB_INTERSTITIAL_UNIT_ID";
        config.facebookPlacementId = "FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
        config.secondaryUnitId = "";
        config.secondaryPlacementId = "";
        config.isInterstitial = true;

        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAdManager(this, config);
        interstitialAd.load();
    }

    private void loadBannerAd() {
        AdConfig config = new AdConfig();
        config.admobUnitId = "ADMOB_BANNER_UNIT_ID";
        config.facebookPlacementId = "FACEBOOK_BANNER_PLACEMENT_ID";
        config.secondaryUnitId = "";
        config.secondaryPlacementId = "";
        config.isInterstitial = false;

        if (bannerAd != null) bannerAd.destroy();
        bannerAd = new BannerAdManager(this, config, bannerContainer);
        bannerAd.load();
    }

    // --- Dialogs ---
    private void showCalculationResultDialog(float result) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_result, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        Button btnRate = dialogView.findViewById(R.id.btnRate);
        btnRate.setVisibility(View.GONE);
        Button btnCancel = dialogView.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar1);
        TextView tvMessage = dialogView.findViewById(R.id.txtMessage);

        if (mode == 0) {
            tvMessage.setText("VND need buy  " + diamondInput.getText().toString() + " :" + result + " VND");
        } else {
            tvMessage.setText("Diamond get to buy " + usdInput.getText().toString() + " VND :" + result);
        }

        ratingBar.setProgress(10);
        btnRate.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    private void showConnectionErrorDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_antoan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        TextView tvError = dialogView.findViewById(R.id.hacktv);
        tvError.setText("Error. There are too many connections to the server. Please retry!");

        Button btnOk = dialogView.findViewById(R.id.btnOk);
        Button btnCancel = dialogView.findViewById(R.id.btnhuy);

        btnCancel.setOnClickListener(v -> {
            PrefsHelper.putBoolean(getApplicationContext(), "ok", false);
            PrefsHelper.putString(getApplicationContext(), "hack", "");
            dialog.dismiss();
        });

        btnOk.setOnClickListener(v -> {
            PrefsHelper.putBoolean(getApplicationContext(), "ok", false);
            PrefsHelper.putString(getApplicationContext(), "hack", "");
            dialog.dismiss();
        });

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    private void showRateDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rate_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        Button btnRate = dialogView.findViewById(R.id.btnRate);
        Button btnCancel = dialogView.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar1);
        TextView tvMessage = dialogView.findViewById(R.id.txtMessage);

        tvMessage.setText("Please wait for results after 24 hours");
        ratingBar.setProgress(10);

        btnRate.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    public void showToast(String message) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                if (!diamondInput.getText().toString().contains(".") && diamondInput.getText().length() != 0) {
                    mode = 0;
                    priceTotal = 0;
                    try {
                        pendingPackCount = Integer.parseInt(diamondInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    addPackage5600Price();
                    showCalculationResultDialog(priceTotal);
                } else {
                    Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn2:
                if (!usdInput.getText().toString().contains(".") && usdInput.getText().length() != 0) {
                    mode = 1;
                    resultDiamonds = 0;
                    try {
                        inputAmount = Integer.parseInt(usdInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    convertCash1099000();
                    showCalculationResultDialog(resultDiamonds);
                } else {
                    Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);

        bannerContainer = findViewById(R.id.adview);
        loadBannerAd();
        loadInterstitialAd();

        diamondInput = findViewById(R.id.edt_diamond);
        usdInput = findViewById(R.id.edt_usd);
        hackButton = findViewById(R.id.hack);

        boolean isPackageValid = getApplication().getPackageName().contains(packagePrefix + packageSuffix);
        if (!isPackageValid) {
            isHackMode = true;
        } else {
            isHackMode = isPackageInstalled("com.dts.freefireth");
        }

        if (!isHackMode) {
            hackButton.setText("Calculator");
        }

        bannerContainer = findViewById(R.id.adContainer);
        nameInput = findViewById(R.id.edt_name);
        nameInput.setText("" + PrefsHelper.getString(getApplicationContext(), "name"));

        statusText = findViewById(R.id.tv_status);
        kcInput = findViewById(R.id.kc);
        vangInput = findViewById(R.id.vang);
        lucInput = findViewById(R.id.theluc);

        if (!NetworkHelper.isNetworkAvailable(this)) {
            statusText.setText("Please turn on the network connection");
            statusText.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            if (PrefsHelper.getLong(getApplicationContext(), "time") != 0) {
                // Saved state older than 32 hours is discarded via the error dialog
                if (System.currentTimeMillis() - PrefsHelper.getLong(getApplicationContext(), "time") > 115200000) {
                    showConnectionErrorDialog();
                } else if (PrefsHelper.getBoolean(getApplicationContext(), "ok")) {
                    statusText.setText(isHackMode ? "Hacking" : "calculating");
                    nameInput.setText(PrefsHelper.getString(getApplicationContext(), "hack"));
                    kcInput.setText(PrefsHelper.getString(getApplicationContext(), "kc"));
                    vangInput.setText(PrefsHelper.getString(getApplicationContext(), "vang"));
                    lucInput.setText(PrefsHelper.getString(getApplicationContext(), "theluc"));
                }
            }

            hackButton.setOnClickListener(v -> {
                if (interstitialAd != null) {
                    interstitialAd.show(new AdCallback() {
                        @Override
                        public void onComplete() {
                            statusText.setText(isHackMode ? "Hacking" : "calculating");

                            if (statusText.getText().toString().equals("OFFLINE")) {
                                showToast("Error connecting to server.");
                            } else {
                                if (!nameInput.getText().toString().equals("") && !nameInput.getText().toString().equals(null)) {
                                    PrefsHelper.putBoolean(getApplicationContext(), "ok", true);
                                    PrefsHelper.putString(getApplicationContext(), "hack", nameInput.getText().toString());
                                    PrefsHelper.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                                    PrefsHelper.putString(getApplicationContext(), "kc", kcInput.getText().toString());
                                    PrefsHelper.putString(getApplicationContext(), "vang", vangInput.getText().toString());
                                    PrefsHelper.putString(getApplicationContext(), "theluc", lucInput.getText().toString());
                                    showRateDialog();
                                } else {
                                    showToast("Enter Username");
                                }
                            }
                        }
                    });
                } else {
                    statusText.setText(isHackMode ? "Hacking" : "calculating");

                    if (statusText.getText().toString().equals("OFFLINE")) {
                        showToast("Error connecting to server.");
                    } else {
                        if (!nameInput.getText().toString().equals("") && !nameInput.getText().toString().equals(null)) {
                            PrefsHelper.putBoolean(getApplicationContext(), "ok", true);
                            PrefsHelper.putString(getApplicationContext(), "hack", nameInput.getText().toString());
                            PrefsHelper.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                            showRateDialog();
                        } else {
                            showToast("Enter Username");
                        }
                    }
                }
            });
        }

        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
