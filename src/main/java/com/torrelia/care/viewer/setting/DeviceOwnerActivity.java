/*
 * Encodes the id from the intent as a QR code with ZXing, about 300 dp square, and paints each set
 * module black into an ARGB bitmap for the image view. The same drawing runs on create and on each
 * refresh tap. A failure is only logged, and the previous image stays.
 */
package com.torrelia.care.viewer.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.AccountCodec;

/**
 * Owner transfer: shows the camera's id as a QR code for the new owner to scan with the add-device
 * scanner. The refresh button draws it again.
 */
public class DeviceOwnerActivity extends BaseActivity {
	private ImageView qrcode_iv;
	private String mDeviceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_owner);
		customTitleBar(R.layout.custom_title_bar_main, 0, R.string.back_nav_item, 0, 2);
		mDeviceId = getIntent().getStringExtra("deviceId");
		qrcode_iv = (ImageView) findViewById(R.id.qrcode_iv);
		findViewById(R.id.refresh_qrcode_btn).setOnClickListener(this);
		generateQRCode();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.refresh_qrcode_btn) {
			generateQRCode();
		} else {
			super.onClick(v);
		}
	}

	private void generateQRCode() {
		try {
			// 300 dp at density 2 gives 600.5, which truncates to 600 pixels.
			int size = AccountCodec.toPixels(this, 300.0F);
			BitMatrix bitMatrix = new MultiFormatWriter().encode(mDeviceId, BarcodeFormat.QR_CODE, size, size);
			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();
			// Cells left at 0 are fully transparent, so the light modules show whatever lies
			// behind the image view.
			int[] pixels = new int[width * height];
			for (int row = 0; row < height; row++) {
				for (int column = 0; column < width; column++) {
					// BitMatrix.get takes x then y; pixels is row-major, so with width 600, row 2
					// and column 5 land at index 1205.
					if (bitMatrix.get(column, row)) {
						pixels[row * width + column] = 0xff000000;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			qrcode_iv.setImageBitmap(bitmap);
		} catch (Exception e) {
			HmLog.e(TAG, "create qrcode fail:" + e);
		}
	}
}
