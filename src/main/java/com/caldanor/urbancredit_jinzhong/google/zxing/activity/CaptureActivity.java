package com.caldanor.urbancredit_jinzhong.google.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

/**
 * Stand-in for the QR-code scanner screen: this host has no camera, so nothing is scanned. The
 * screen says so and lets the user type the code's text instead; "确定" hands that text back in
 * the result Intent under "result" (RESULT_OK), the way a scanner returns what it read.
 */
public class CaptureActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_RESULT = "result";

    private EditText etScanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ImageView imageViewBack = findViewById(R.id.imageViewBack);
        TextView textViewTitle = findViewById(R.id.textViewTitle);
        Button btnScanOk = findViewById(R.id.btn_scan_ok);
        etScanResult = findViewById(R.id.et_scan_result);
        textViewTitle.setText("扫一扫");
        imageViewBack.setOnClickListener(this);
        btnScanOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        } else if (v.getId() == R.id.btn_scan_ok) {
            String text = etScanResult.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                AlertUtils.showMessage("请输入二维码内容");
                return;
            }
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, text);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
