/*
 * Lets the user choose between text and GIF push notifications for one device. GIF is allowed only
 * while ChargeManager reports an effective cloud package for that device. The device id and
 * current mode arrive as extras. A text tap returns at once; a GIF tap either returns GIF or,
 * without a package, offers a purchase dialog. After a successful purchase the package is checked
 * again and the selection updated, and each exit returns the mode under "pushType" with RESULT_OK.
 */
package com.torrelia.care.viewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ixvevan.client.constant.PushType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class PushModeSetting extends BaseActivity
{
    private ToggleButton txt_toggle, gif_toggle;
    private RelativeLayout push_txt_layout, push_gif_layout;
    /**
     * Selected PushType int value returned to the caller; defaults to text.
     */
    private int pushMode = PushType.PUSH_TXT.intValue();
    private String deviceId;
    /**
     * True while the device has an effective cloud package; it gates every GIF selection.
     */
    private boolean cloudFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_mode_setting_layout);

        customTitleBar(R.layout.custom_title_bar_main, R.string.notification_push_mode_tips, R.string.back_nav_item,
                0, 2);
        deviceId = this.getIntent().getStringExtra("deviceId");
        pushMode = this.getIntent().getIntExtra("pushType", PushType.PUSH_TXT.intValue());
        // Checked once at start and again only after a purchase returns.
        cloudFlag = ChargeManager.getInstance().hasEffectivePackage(deviceId);
        initView();

    }

    private void initView()
    {
        txt_toggle = (ToggleButton) findViewById(R.id.txt_toggle);
        gif_toggle = (ToggleButton) findViewById(R.id.gif_toggle);

        push_txt_layout = (RelativeLayout) findViewById(R.id.push_txt_layout);
        push_gif_layout = (RelativeLayout) findViewById(R.id.push_gif_layout);

        push_txt_layout.setOnClickListener(this);
        push_gif_layout.setOnClickListener(this);

        // GIF is shown only if it was both requested and paid for. For example, pushType GIF
        // without a package shows text checked, though pushMode still holds GIF and is returned as
        // is on back.
        if (pushMode == PushType.PUSH_GIF.intValue() && cloudFlag)
        {
            txt_toggle.setChecked(false);
            gif_toggle.setChecked(true);
        }
        else
        {
            txt_toggle.setChecked(true);
            gif_toggle.setChecked(false);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_layout:
                backPressed();
                break;
            case R.id.push_txt_layout:
                txt_toggle.setChecked(true);
                gif_toggle.setChecked(false);
                pushMode = PushType.PUSH_TXT.intValue();
                backPressed();
                break;
            case R.id.push_gif_layout:
                // Without a package, the toggles and pushMode stay as they were and the screen
                // stays open.
                if (!cloudFlag)
                {
                    openDialogToBuyCloud(R.string.client_gif_push_buy_cloud_service_dialog_tips,
                            R.string.cloudlist_cloud_service_get_btn, deviceId);
                }
                else
                {
                    gif_toggle.setChecked(true);
                    txt_toggle.setChecked(false);
                    pushMode = PushType.PUSH_GIF.intValue();
                    backPressed();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        backPressed();
    }

    private void backPressed()
    {
        Intent intent = new Intent();
        intent.putExtra("pushType", pushMode);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Offers the cloud package purchase: the positive button opens the purchase screen for the
     * device (its result comes back as 8010), cancel just closes the dialog.
     */
    private void openDialogToBuyCloud(int messageRes, int positiveRes, final String deviceId)
    {
        // setCancelable(false) stops the dialog from closing on an outside touch or back, so one
        // of its two buttons must be chosen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage(messageRes)
                .setCancelable(false)
                .setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // Cancel leaves the current selection untouched.
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(positiveRes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(PushModeSetting.this, CloudBuyActivity_.class);
                        intent.putExtra("deviceId", deviceId);
                        startActivityForResult(intent, 8010);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 8010: result of the cloud service purchase screen
        if (requestCode == 8010 && resultCode == RESULT_OK)
        {
            cloudFlag = ChargeManager.getInstance().hasEffectivePackage(deviceId);
            HmLog.i(TAG, "buy success cloudFlag:" + cloudFlag);
            // On success GIF is selected but the screen stays open; the user still leaves through
            // back or a row tap, which returns it.
            if (cloudFlag)
            {
                gif_toggle.setChecked(true);
                txt_toggle.setChecked(false);
                pushMode = PushType.PUSH_GIF.intValue();
            }
            else
            {
                // The purchase screen reported success but no package is found, so the mode falls
                // back to text without changing the toggles.
                pushMode = PushType.PUSH_TXT.intValue();
            }
        }
    }

}
