/*
 * Offers two ways to share. Tapping one of the two rows opens the QR-code share screen or the
 * account share screen, passing along the extras this screen was started with. When either child
 * screen returns RESULT_OK, this screen closes too. Any other result leaves it open, so another
 * way can be chosen.
 */
package com.torrelia.care.viewer.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class ShareWaysActivity extends BaseActivity {
    private LinearLayout share_by_qrcode_ll;
    private LinearLayout share_by_account_ll;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom-title feature must be requested before any content is set, so this call comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//不显示系统自带的title
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_ways_layout);
        customTitleBar(R.layout.custom_title_bar_main,R.string.share_select_options_title,R.string.back_nav_item,0,2);
        initView();
    }
    
    private void initView(){
        share_by_qrcode_ll = (LinearLayout)findViewById(R.id.share_by_qrcode_ll);
        share_by_account_ll = (LinearLayout)findViewById(R.id.share_by_account_ll);
        // The activity itself is the click listener; onClick below routes by view id.
        share_by_qrcode_ll.setOnClickListener(this);
        share_by_account_ll.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch(v.getId()){
            case R.id.share_by_qrcode_ll:
                intent = new Intent(ShareWaysActivity.this,ShareByQrCodeActivity.class);
                // Copies the extras of the intent that started this screen, so the child screen
                // receives the same data.
                intent.putExtras(getIntent());
                startActivityForResult(intent, 1000);
                break;
            case R.id.share_by_account_ll:
                intent = new Intent(ShareWaysActivity.this,ShareByAccountActivity.class);
                intent.putExtras(getIntent());
                startActivityForResult(intent, 2000);
                break;
        }
    }
    
    /** 
     * @Description: 子Activity关闭之后会调用该回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request codes are the ones passed to startActivityForResult in onClick.
        switch(requestCode){
            //扫一扫分享
            case 1000:
                if(resultCode == Activity.RESULT_OK){
                    finish();
                }
                break;
            //用户名分享
            case 2000:
                if(resultCode == Activity.RESULT_OK){
                    finish();
                }
                break;
        }
    }
}
