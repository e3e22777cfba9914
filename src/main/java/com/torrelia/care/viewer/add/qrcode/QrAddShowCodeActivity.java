package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.QrAddShowCodeBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.AccountCodec;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * Third step of the QR add: the phone shows a QR code holding the Wi-Fi (ssid, password) and the
 * group the camera is to join, for the camera's lens to read. When the camera has read it (its
 * prompt tone), next goes to the wait for the camera to join.
 */
public class QrAddShowCodeActivity extends BaseActivity {

    private QrAddShowCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        binding = QrAddShowCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customTitleBar(R.layout.custom_title_bar_main, R.string.add_device_by_qrcode_tips, R.string.back_nav_item, 0, 2);
        binding.nextButton.setOnClickListener(this);
        showCode();
    }

    /**
     * The code's text: a JSON object {"ssid", "pwd", "groupId"}.
     */
    private String codeContent() throws JSONException {
        JSONObject content = new JSONObject();
        content.put("ssid", getIntent().getStringExtra("ssid"));
        content.put("pwd", getIntent().getStringExtra("wifi_pwd"));
        content.put("groupId", getIntent().getStringExtra("groupId"));
        return content.toString();
    }

    private void showCode() {
        try {
            int size = AccountCodec.toPixels(this, 260.0F);
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = new MultiFormatWriter().encode(codeContent(), BarcodeFormat.QR_CODE, size, size, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    // White behind the code: the camera reads dark modules on a light ground.
                    pixels[row * width + column] = bitMatrix.get(column, row) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            binding.qrCodeImage.setImageBitmap(bitmap);
            binding.qrCodeImage.setVisibility(View.VISIBLE);
            binding.qrCodeFailedLayout.setVisibility(View.GONE);
            binding.nextButton.setEnabled(true);
        } catch (Exception e) {
            HmLog.e(TAG, "create qrcode fail:" + e);
            binding.qrCodeImage.setVisibility(View.INVISIBLE);
            binding.qrCodeFailedLayout.setVisibility(View.VISIBLE);
            binding.nextButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_btn) {
            Intent intent = new Intent(this, QrcodeNetworkConfigurationActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }
}
