/*
 * Shows a QR code that encodes a share link for the device group. On creation and on each refresh
 * press, refreshQRCode posts a link request carrying the group id and the current user id through
 * Retrofit. The callback takes the entry whose rel is "self", appends a flag=20 query parameter,
 * and stores the result in shareUrl. Only after that does it call generateQRCode, which reads
 * shareUrl and renders it as a black-on-transparent bitmap.
 */
package com.torrelia.care.viewer.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareByQrCodeActivity extends BaseActivity {
    private String groupId;
    /**
     * shareUrl is null until a request succeeds and keeps the last built link after a later
     * failure.
     */
    private String deviceId, shareUrl;
    private ImageView qrcode_iv;
    private Button refresh_qrcode_btn;
    private RetrofitClient retrofitManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_qrcode_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.share_by_qrcode_tips, R.string.back_nav_item, 0, 2);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        retrofitManager = RetrofitClient.getInstance();
        initView();
        // The first link is requested at once, so a code appears without a refresh press.
        refreshQRCode();
    }

    private void initView() {
        qrcode_iv = (ImageView) findViewById(R.id.qrcode_iv);
        refresh_qrcode_btn = (Button) findViewById(R.id.refresh_qrcode_btn);
        refresh_qrcode_btn.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("通过二维码邀请");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("通过二维码邀请");
        Analytics.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.refresh_qrcode_btn:
                refreshQRCode();
                break;
        }
    }

    private void refreshQRCode() {
        // The progress dialog is closed in both onResponse and onFailure.
        progressDialogs();
        GenerateUrlReq req = new GenerateUrlReq();
        // BringBean is an inner class of GenerateUrlReq, so it must be created through an instance
        // with req.new.
        GenerateUrlReq.BringBean bringBean = req.new BringBean();
        bringBean.setGid(groupId);
        bringBean.setUid(HmSDK.getInstance().getUsrId());
        req.setBring(bringBean);
        req.setCompany_id("YOUR_COMPANY_ID");
        req.setProduct_id("YOUR_PRODUCT_ID");
        req.setType("bring");
        req.setMode("term");
        // The language id fills the %1$s placeholder of the query string; on Android, Retrofit
        // delivers enqueue callbacks on the main thread, so views are updated directly.
        retrofitManager.getApiService().generateUrl(String.format("http://api.cloud.example/temp/links?language=%1$s", CommonUtils.getLanguageId()), req).enqueue(new Callback<GenerateUrlResp>() {
            @Override
            public void onResponse(Call<GenerateUrlResp> call, Response<GenerateUrlResp> response) {
                dismissDialog();
                // A non-2xx status, a null body or a code other than 1000 leaves the old image in
                // place with no message.
                if (response.isSuccessful()) {
                    GenerateUrlResp generateUrlResp = response.body();
                    if (null != generateUrlResp && generateUrlResp.getCode() == 1000) {
                        List<GenerateUrlResp.DataBean.BringBean> bringBeanList = generateUrlResp.getData().getBring();
                        for (GenerateUrlResp.DataBean.BringBean bringBean : bringBeanList) {
                            // Every entry whose rel is "self" regenerates the image, so if several
                            // match, the last one wins.
                            if (bringBean.getRel().equals("self")) {
                                shareUrl = bringBean.getHref();
                                // A link that already has a query, such as "a?b=1", becomes
                                // "a?b=1&flag=20"; one without becomes "a?flag=20".
                                if (shareUrl.contains("?")) {
                                    shareUrl = shareUrl + "&flag=20";
                                } else {
                                    shareUrl = shareUrl + "?flag=20";
                                }
                                HmLog.i(TAG, "onResponse: shareUrl:" + shareUrl);
                                generateQRCode();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateUrlResp> call, Throwable t) {
                dismissDialog();
            }
        });
    }

    private void generateQRCode() {
        // Reached with an empty link only if the "self" href is empty; a toast is shown and no
        // image is drawn.
        if (TextUtils.isEmpty(shareUrl)) {
            Toast.makeText(this, "生成二维码失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Both sides are requested at the size AccountCodec.toPixels returns for 300.0F; the
            // matrix ZXing returns can differ, so its real size is read back below.
            int qrCodeWidth = AccountCodec.toPixels(this, 300.0F);
            int qrCodeHeight = AccountCodec.toPixels(this, 300.0F);
            BitMatrix bitMatrix = new MultiFormatWriter().encode(shareUrl, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeHeight);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // A new int array is all zero, which is fully transparent in ARGB, so only the set
            // modules need writing.
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    if (bitMatrix.get(column, row)) {
                        // Row-major index: with width 600, row 2 and column 5 land at 2 * 600 + 5
                        // = 1205; 0xff000000 is opaque black.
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
