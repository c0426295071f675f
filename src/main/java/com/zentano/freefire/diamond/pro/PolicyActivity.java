package com.zentano.freefire.diamond.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {

    private AlertDialog dialog;

    private void showSafetyDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_antoan2, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        TextView tvMessage = dialogView.findViewById(R.id.hacktv);
        Button btnOk = dialogView.findViewById(R.id.btnOk);
        Button btnCancel = dialogView.findViewById(R.id.btnhuy);
        
        btnCancel.setVisibility(View.GONE);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnOk.setOnClickListener(v -> dialog.dismiss());

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btndiscal:
                showSafetyDialog();
                break;
            case R.id.btnPrivacy:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_activity);

        findViewById(R.id.btndiscal).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);
    }
}
