/*
 * Builds the account screen and drives its rows: it inflates the user layout, routes every row's
 * taps through one click handler, and asks the SDK for the SMS balance and the local cache size.
 * SDK replies arrive later through callbacks and are kept only when their request id matches the
 * id stored when the request was made. The display name comes from the stored vCard first and from
 * saved preferences second. Logout runs a command and then wipes managers, preferences and the
 * device list before returning to the login screen. Ad banners go into one of two slots chosen by
 * ad code, and a date saved under that code can hide a slot for the day. The EventBus registration
 * made in onAttach is undone in onDestroy, and views bound in onCreateView must exist before
 * onActivityCreated starts the SDK requests.
 */
package com.torrelia.care.viewer.main;

import com.torrelia.care.viewer.ad.AdListener;
import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CacheCallback;
import com.ixvevan.client.callback.GetSMSNumCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.util.HMUtil;
import com.hm.adbase.bean.ImageTitleBean;
import com.hm.base.BaseApplication;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.view.ActionSheetDialog;
import com.torrelia.care.view.RoundImageView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.AHCCommand.LogoutCommand;
import com.torrelia.care.viewer.ad.AdManager;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.add.ap.ApAddSelectWiFiActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.databinding.BindPhoneNumberDialogBinding;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.login.LoginManager;
import com.torrelia.care.viewer.LoginOrRegisterActivity;
import com.torrelia.care.viewer.manager.AdViewManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.user.AboutActivity;
import com.torrelia.care.viewer.CareStoreActivity;
import com.torrelia.care.viewer.HelpActivity;
import com.torrelia.care.viewer.feedback.HelpAndFeedbackActivity;
import com.torrelia.care.viewer.LocalAlbumActivity;
import com.torrelia.care.viewer.SMSBuyActivity_;
import com.torrelia.care.viewer.UserInfoActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.care.viewer.webview.QueryFlowActivity;
import com.torrelia.care.viewer.ShowWebViewActivity;
import com.torrelia.framwork.tools.AppLaunchUtils;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.SpHelper;
import com.torrelia.framwork.view.RoundRectLayout;
import com.torrelia.framwork.view.banner.MyBannerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.dao.ClientCounter;

import com.torrelia.care.event.EventMessage;

import com.torrelia.care.dao.DeviceInfoManager;

import com.torrelia.care.viewer.utils.HelpUrls;

/**
 * Acts as the click listener for every row and as the SDK cache callback, which receives
 * cache-size and cache-clear results.
 */
public class UserFragment extends BaseFragment implements View.OnClickListener, CacheCallback {
    static public String TAG = "UserFragment";
    private LinearLayout userInfoLayout;
    private LinearLayout localAlbumLayout;
    private LinearLayout userStoreLayout;
    private TextView nicknameView, versionView, cacheSizeView;
    private ImageView wxLine;
    private RoundImageView profilePhoto;
    private Button logoutButton;
    private HmSDK viewerUser;
    private Context activity;
    private View lineView;
    private View closeAdView;
    private View closeAd1View;
    private RelativeLayout topLayout, followWeixinLayout, smsBuyLayout, otherAdLayout, clearCacheLayout, aboutLayout;
    private RoundRectLayout adContainer;
    private AlertDialog bindPhoneDialog;
    private String userId;
    /**
     * Pixel width read in onActivityCreated, used only to size the bind-phone dialog.
     */
    private int screenWidth;
    /**
     * Last SMS balance accepted in onGetSmsNum; stays 0 until a successful reply and is handed to
     * the purchase screen.
     */
    private int smsNum;
    /**
     * Ids returned by the SDK calls; each callback compares its reply id against these so replies
     * to older or unrelated requests are ignored.
     */
    private int smsNumRequestId, cacheSizeRequestId, clearCacheRequestId;
    /**
     * In-memory close flags for the two ad slots, set when an ad is closed without the per-day
     * skip; they live only as long as this fragment instance.
     */
    private boolean otherAdClosed, topAdClosed;
    boolean initialized = false;

    /**
     * Built without an explicit Looper, so it posts to the looper of the thread that creates the
     * fragment; only posted Runnables are used, and handleMessage returns false so plain messages
     * get default handling.
     */
    Handler mainHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            return false;
        }
    });

    /**
     * Registers this fragment for cache results and stores the request id; the size arrives later
     * in onGetDiskCacheSize, and this is called again after a successful clear to refresh the
     * shown size.
     */
    private void initCache() {
        HmSDK.getInstance().addCacheCallback(this);
        cacheSizeRequestId = HmSDK.getInstance().getLocalCacheSize();
    }

    private void initSmsNumber() {
        // A new anonymous callback is added on each call; it accepts a reply only when the id
        // equals the latest smsNumRequestId and the error is HM_OK, so replies to earlier calls
        // are dropped.
        HmSDK.getInstance().addGetSMSNumCallback(new GetSMSNumCallback() {
            @Override
            public void onGetSmsNum(int requestId, int smsNum, HmError hmError) {
                HmLog.i(TAG, "onGetSmsNum requestId:" + requestId + ",getSMSNumReqId:" + smsNumRequestId + ",smsNum:" + smsNum + ",hmError:" + hmError);
                if (smsNumRequestId == requestId && hmError == HmError.HM_OK) {
                    UserFragment.this.smsNum = smsNum;
                }
            }
        });
        // Reads viewerUser, so this must run after onActivityCreated has set that field.
        smsNumRequestId = viewerUser.getShortMsgNum();

    }

    /**
     * 更新用户昵称与头像
     * 优先级：名片昵称 > 第三方登录昵称 / 账号
     */
    private void updateUserProfile() {
        // The same flag later decides whether the avatar is loaded.
        boolean isLoginByThird = SpHelper.getInstance(activity).getBoolean("isLoginByThird", false);
        UserConfig mUserConfig = ClientCounter.getInstance(activity).getUserConfig(userId);
        String name = "";
        if (mUserConfig != null) {
            UserVCardInfo userInfo = mUserConfig.getOwnerVCardInfo();
            if (userInfo != null) {
                name = userInfo.getNickname();
            }
        }
        // A non-empty vCard nickname wins; otherwise a third-party login shows the saved
        // "nickname" and any other login shows the saved account string passed through
        // AccountUtils.formatAccount.
        name = TextUtils.isEmpty(name) ? (isLoginByThird ? SpHelper.getInstance(activity).getString("nickname", "") : AccountUtils.formatAccount(SpHelper.getInstance(activity).getString("useraccount", ""))) : name;

        nicknameView.setText(name);
        // The avatar is only loaded for third-party logins that saved an icon url; otherwise the
        // layout's default image stays.
        if (!isLoginByThird) {
            return;
        }
        String image_url = SpHelper.getInstance(activity).getString("userIcon", "");
        if (TextUtils.isEmpty(image_url)) {
            return;
        }
        Glide.with(this).load(image_url).into(profilePhoto);
    }

    /**
     * A missing config, missing account info or empty mobile number all count as unbound, which
     * makes the SMS row show the bind dialog instead of the purchase screen.
     */
    private boolean isPhoneBound() {
        UserConfig config = ClientCounter.getInstance(getContext()).getUserConfig(HmSDK.getInstance().getUsrId());
        String phoneNumber = "";
        if (config != null) {
            AccountInfo accountInfo = config.getOwnerAccountInfo();
            if (accountInfo != null) {
                phoneNumber = accountInfo.getMobile();
            }
        }
        return !TextUtils.isEmpty(phoneNumber);
    }

    private void logout() {
        // The logout flag is written first, then the device, login and counter managers are reset
        // and push is unregistered with the hosting activity.
        SpHelper.getInstance(getContext()).putBoolean("user_login_out", true);
        dismissDialog();
        DeviceInfoManager.getInstance().clear();
        DeviceInfoManager.getInstance().release();
        LoginManager.getInstance().reset();
        ClientCounter.getInstance(activity).clear();
        // The cast holds because the context field is assigned from onAttach(Activity).
        PushHandler.getInstance(activity).unregisterPush((Activity) activity);
        // 开发环境下保留本地配置
        if (!SpHelper.getInstance(getContext()).getBoolean("dev_environment", false)) {
            // The full preference wipe is skipped when "dev_environment" is true, so local
            // settings survive logout there.
            SpHelper.getInstance(activity).clear();
        }
        // The adapter's static device list is shared state, so it is emptied here to keep the next
        // account from seeing old devices.
        DeviceListViewAdapter.deviceList.clear();
        Intent loginIntent = new Intent();
        loginIntent.setClass(activity, LoginOrRegisterActivity.class);
        // CLEAR_TOP finishes any activities above an existing login activity in the task; the
        // hosting activity then finishes itself.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        ((Activity) activity).finish();

    }

    private void showBindPhoneDialog() {
        // Inflated with no parent and bound through data binding with this fragment as its
        // variable; the cancel_text and confirm_text branches of onClick dismiss this dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bind_phone_number_dialog, null);
        bindPhoneDialog = new AlertDialog.Builder(getContext(), R.style.dialogNoBg).create();
        BindPhoneNumberDialogBinding dialogDataBinding = DataBindingUtil.bind(view);
        dialogDataBinding.setUserFragment(this);
        // The custom view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        bindPhoneDialog.show();
        Window window = bindPhoneDialog.getWindow();
        window.setContentView(dialogDataBinding.getRoot());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Integer math: a 1080 px screen gives 1080 * 3 / 4 = 810 px.
        layoutParams.width = screenWidth * 3 / 4;
        window.setAttributes(layoutParams);
    }

    /**
     * Only the first bean of the list is used to pick the slot and build the banner.
     */
    private void showAdvertisement(final ArrayList<ImageTitleBean> adList) {
        if (adList == null || adList.size() <= 0) {
            return;
        }

        HmLog.d("UserFragment", "advertising = " + adList);
        //显示ad
        final ImageTitleBean bean = adList.get(0);
        // The stored value is the date on which this ad was last closed with skip_type 1.
        String dateStr = SpHelper.getInstance(activity).getValue(bean.getAdcode());//获取该广告被关闭时的日期
        // Codes "Android_cn_Me" and "Android_en_Me" belong to the otherAdLayout slot and check
        // otherAdClosed; any other code is the top slot and checks topAdClosed.
        boolean isADClosed = !"Android_cn_Me".equals(bean.getAdcode()) && !"Android_en_Me".equals(bean.getAdcode()) ? topAdClosed : otherAdClosed;

        // && binds tighter than ||, so the ad is skipped when it was closed earlier today or its
        // slot's in-memory flag is set.
        if (!TextUtils.isEmpty(dateStr) && dateStr.equals(DateUtils.getCurrentDate()) || isADClosed) {//当前日期 == 被关闭后的日期，则不重新加载广告
            return;
        }
        final String adCode = bean.getAdcode();
        if (!adList.isEmpty()) {
            AdListener mAdViewListener = new AdListener() {
                @Override
                public void onAdEvent(int i, ImageTitleBean t) {
                    // Clicks on banners whose click value is 0 do nothing.
                    if (t.getClick() == 0) {
                        return;
                    }
                    try {
                        // Jump type "1" opens the url with ACTION_VIEW in any app that handles it;
                        // other types open CloudBuyActivity_ with language and user id appended,
                        // so a click url U becomes U?language=N&uid=ID.
                        if ("1".equals(t.getJumpType())) {
                            Uri uri = Uri.parse(t.getClickUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            if (!TextUtils.isEmpty(t.getClickUrl())) {
                                Intent intent = new Intent(activity, CloudBuyActivity_.class);
                                intent.putExtra("title", "");
                                intent.putExtra("web_url", String.format(t.getClickUrl() + "?language=%d&uid=%s", HMUtil.getCurLanguage(), HmSDK.getInstance().getUsrId()));
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        HmLog.d("imageSlideshow", "image to actvitiy failed  e = $error");
                    }
                }

                @Override
                public void onADClosed() {
                    // Hides the matching slot and sets its flag; when skip_type is 1 the date is
                    // also saved so showAdvertisement skips this code for the rest of the day.
                    if ("Android_cn_Me".equals(adCode) || "Android_en_Me".equals(adCode)) {
                        otherAdLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        otherAdClosed = true;
                    } else {
                        adContainer.setVisibility(View.GONE);
                        topAdClosed = true;
                    }
                    if (bean.getSkip_type() == 1) {//记录关闭日期，当天不再显示该广告
                        SpHelper.getInstance(activity).putString(bean.getAdcode(), DateUtils.getCurrentDate());
                    }
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onError(int error) {
                }
            };

            AdViewManager adManager = new AdViewManager();
            // createAdView may return null, in which case neither slot changes.
            View bannerView = adManager.createAdView(requireActivity(), adCode, mAdViewListener);
            if (bannerView != null) {
                if ("Android_cn_Me".equals(adCode) || "Android_en_Me".equals(adCode)) {
                    // When the slot has more than one child, the view at index 0 is taken as the
                    // previous banner and removed; the new banner is then inserted at index 0, so
                    // repeated calls replace the banner rather than stack it.
                    if (otherAdLayout.getChildCount() > 1) {
                        View oldBannerView = otherAdLayout.getChildAt(0);
                        otherAdLayout.removeView(oldBannerView);
                    }

                    otherAdLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                    otherAdLayout.addView(bannerView, 0);
                    // The bean is kept as the tag so the close-button branches in onClick can read
                    // its skip_type and ad code.
                    otherAdLayout.setTag(bean);
                    // The close button is shown only for MyBannerView banners whose skip value is
                    // 1.
                    if (bannerView instanceof MyBannerView && bean.getSkip() == 1) {
                        closeAdView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (adContainer.getChildCount() > 1) {
                        View oldBannerView = adContainer.getChildAt(0);
                        adContainer.removeView(oldBannerView);
                    }
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.addView(bannerView, 0);
                    adContainer.setTag(bean);
                    if (bannerView instanceof MyBannerView && bean.getSkip() == 1) {
                        closeAd1View.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * Offers two clear options: argument 3 goes with the older-than-three-days label and 0 with
     * the clear-all label; the result comes back through onClearDiskCache matched by
     * clearCacheRequestId, and an interstitial is shown right after the clear starts.
     */
    private void showClearCacheDialog() {

        new ActionSheetDialog(activity).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(activity.getResources().getString(R.string.clear_cache_before_three_days_ago_tips), ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        clearCacheRequestId = HmSDK.getInstance().clearLocalCache(3);
                        AdManager.InterstitialAdHelper.show();
                    }
                }).addSheetItem(activity.getResources().getString(R.string.clear_all_cache_tips), ActionSheetDialog.SheetItemColor.Care,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                clearCacheRequestId = HmSDK.getInstance().clearLocalCache(0);
                                AdManager.InterstitialAdHelper.show();
                            }
                        }).show();
    }


    //刷新
    public void refreshData() {
        initSmsNumber();
        initCache();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // viewerUser has to be set before initSmsNumber, which calls getShortMsgNum on it.
        viewerUser = HmSDK.getInstance();
        initCache();
        initSmsNumber();
        updateUserProfile();
        // The photo listener was attached in onCreateView, but the photo is made non-clickable
        // here, so taps on it do nothing.
        profilePhoto.setClickable(false);
        versionView.setText(String.format(getString(R.string.about_controller_version_num), AccountUtils.getVersionName(activity)));
        userId = viewerUser.getUsrId();
        DisplayMetrics metrics = new DisplayMetrics();
        // Width comes from the default display in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 only shows a success toast on RESULT_OK; 8007 is the code used to launch SMS
        // purchase, and the balance is re-queried on return whatever the result.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(activity, R.string.cloudservice_transfer_success_alert, Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 8007) {//短信购买界面返回
            initSmsNumber();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Paired with the unregister in onDestroy; onChangeNickName is the subscriber method that
        // EventBus needs on this class.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNickName(EventMessage eventMessage) {
        // Type 1045 carries the new nickname as a String in its data.
        if (eventMessage.getType() == 1045) {
            String nickname = (String) eventMessage.getData();
            nicknameView.setText(nickname);
        }

    }

    @Override
    public void onClearDiskCache(int requestId, HmError hmError) {
        HmLog.i(TAG, "onClearDiskCache clearCacheReqId:" + clearCacheRequestId + ",requestId:" + requestId + ",hmError:" + hmError);
        // Only a successful reply to the latest clear re-queries the cache size, so the size view
        // shows the new value.
        if (clearCacheRequestId == requestId && hmError == HmError.HM_OK) {
            initCache();
        }
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one branch; ids not listed fall through with no action.
        int mId = v.getId();
        if (mId == R.id.logout_btn) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.logout_message);
            // Confirming resets the group id, shows progress and runs LogoutCommand; logout() runs
            // on both error and completion, so local state is cleared even when the server call
            // fails.
            builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                    ApAddSelectWiFiActivity.mGroupId = "";
                    progressDialogs();
                    new LogoutCommand(activity).execute(new RequestCallback() {
                        @Override
                        public void onError(HmError error) {
                            logout();
                        }

                        @Override
                        public void onComplete() {
                            logout();
                            EventBus.getDefault().post(new EventMessage<>(1005));
                        }
                    });
                    // Event 1005 is posted as soon as the command starts and again when it
                    // completes.
                    EventBus.getDefault().post(new EventMessage<>(1005));
                }
            });
            builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
            builder.show();
        } else if (mId == R.id.transfer_layout) {

        } else if (mId == R.id.follow_weixin_layout) {
            Analytics.onEvent(getContext(), "");
            Intent intent = new Intent(activity, ShowWebViewActivity.class);
            intent.putExtra("url", "");
            intent.putExtra("title", getResources().getString(R.string.attention_weixin));
            startActivity(intent);
        } else if (mId == R.id.loacal_album_layout) {
            Analytics.onEvent(getContext(), "");
            Intent intent = new Intent(activity, LocalAlbumActivity.class);
            startActivity(intent);
        } else if (mId == R.id.user_store_ll) {
            Analytics.onEvent(getContext(), "");
            Intent storeIntent = new Intent(activity, CareStoreActivity.class);
            String url = String.format(HelpUrls.SHOP_URL, HMUtil.getCurLanguage());
            url = AppLaunchUtils.formatUrl("");
            // The store url is formatted with the current language code.
            storeIntent.putExtra("url", String.format(HelpUrls.CARE_STORE_URL, HMUtil.getCurLanguage()));
            startActivity(storeIntent);
        } else if (mId == R.id.user_info_layout) {
            Analytics.onEvent(getContext(), "");
            Intent userInfoIntent = new Intent(activity, UserInfoActivity.class);
            startActivity(userInfoIntent);
        } else if (mId == R.id.sms_buy_layout) {
            Analytics.onEvent(getContext(), "");
            // Buying SMS requires a bound phone; when bound, the purchase screen gets the current
            // balance and is started with 8007 so onActivityResult refreshes the count.
            if (!isPhoneBound()) {
                showBindPhoneDialog();
            } else {
                Intent intent = new Intent(activity, SMSBuyActivity_.class);
                intent.putExtra("sms_num", smsNum);
                startActivityForResult(intent, 8007);
            }
        } else if (mId == R.id.feedback_layout) {
            startActivity(new Intent(activity, HelpAndFeedbackActivity.class));
        } else if (mId == R.id.help_layout) {
            Analytics.onEvent(getContext(), "");
            startActivity(new Intent(activity, HelpActivity.class));
        } else if (mId == R.id.clear_cache_rl) {
            Analytics.onEvent(getContext(), "");
            showClearCacheDialog();
        } else if (mId == R.id.about_layout) {
            Analytics.onEvent(getContext(), "");
            startActivity(new Intent(activity, AboutActivity.class));
        } else if (mId == R.id.cancel_text) {
            // bindPhoneDialog is only set by showBindPhoneDialog, so these two branches expect
            // that dialog to have been shown.
            bindPhoneDialog.dismiss();
        } else if (mId == R.id.confirm_text) {
            startActivity(new Intent(getContext(), BindPhoneNumberActivity.class));
            bindPhoneDialog.dismiss();
        } else if (mId == R.id.traffic_query_layout) {
            Intent intent = new Intent(getContext(), QueryFlowActivity.class);
            // This row and the recharge row are hidden in onCreateView but still carry this
            // listener.
            intent.putExtra("web_url", String.format(HelpUrls.FLOW_QUERY_URL, HMUtil.getCurLanguage()));
            intent.putExtra("title", getResources().getString(R.string.camera_data_inquire));
            intent.putExtra("phone_number", "");
            startActivity(intent);
        } else if (mId == R.id.data_recharge_layout) {
            Intent intent = new Intent(getContext(), GPRSWebViewActivity.class);
            intent.putExtra("web_url", String.format(HelpUrls.DATA_RECHARGE_URL, HMUtil.getCurLanguage(), "", ""));
            intent.putExtra("title", getResources().getString(R.string.camera_data_recharge));
            intent.putExtra("phone_number", "");
            startActivity(intent);
        } else if (mId == R.id.close_ad1) {
            // close_ad1 belongs to the top slot; a bean with skip_type 1 saves today's date so the
            // ad stays hidden for the day, otherwise, including when no bean is tagged, only the
            // in-memory flag is set.
            adContainer.setVisibility(View.GONE);
            ImageTitleBean imageTitleBean = (ImageTitleBean) adContainer.getTag();
            if (imageTitleBean != null && imageTitleBean.getSkip_type() == 1) {
                SpHelper.getInstance(activity).putString(imageTitleBean.getAdcode(), DateUtils.getCurrentDate());//关闭广告
            } else {
                topAdClosed = true;
            }

        } else if (mId == R.id.close_ad) {
            // Same rule for the other slot: skip_type 1 saves the date, anything else sets
            // otherAdClosed.
            otherAdLayout.setVisibility(View.GONE);
            ImageTitleBean data = (ImageTitleBean) otherAdLayout.getTag();

            if (data != null && data.getSkip_type() == 1) {
                SpHelper.getInstance(activity).putString(data.getAdcode(), DateUtils.getCurrentDate());//关闭广告
            } else {
                otherAdClosed = true;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view and attaches this fragment as the listener; the layout is not attached
        // to the container here.
        View mContentView = inflater.inflate(R.layout.user, container, false);
        nicknameView = mContentView.findViewById(R.id.nickname_tv);
        versionView = mContentView.findViewById(R.id.version);
        logoutButton = mContentView.findViewById(R.id.logout_btn);
        TextView taddarFindTipsTv = mContentView.findViewById(R.id.taddar_find_tips);
        // Play builds swap the tab tip text.
        if (BaseApplication.isGooglePlayVersion()) {
            taddarFindTipsTv.setText(getString(R.string.tabbar_store_tips));
        }
        logoutButton.setOnClickListener(this);
        // One local variable is reused for the traffic query and data recharge rows, both wired
        // and then hidden.
        View trafficQueryRl = mContentView.findViewById(R.id.traffic_query_layout);

        trafficQueryRl.setOnClickListener(this);
        trafficQueryRl.setVisibility(View.GONE);
        trafficQueryRl = mContentView.findViewById(R.id.data_recharge_layout);
        trafficQueryRl.setOnClickListener(this);
        trafficQueryRl.setVisibility(View.GONE);
        mContentView.findViewById(R.id.transfer_layout).setOnClickListener(this);
        mContentView.findViewById(R.id.feedback_layout).setOnClickListener(this);
        mContentView.findViewById(R.id.help_layout).setOnClickListener(this);
        followWeixinLayout = mContentView.findViewById(R.id.follow_weixin_layout);
        followWeixinLayout.setOnClickListener(this);
        smsBuyLayout = mContentView.findViewById(R.id.sms_buy_layout);
        smsBuyLayout.setOnClickListener(this);
        wxLine = mContentView.findViewById(R.id.wx_line);
        topLayout = mContentView.findViewById(R.id.top_layout);
        profilePhoto = mContentView.findViewById(R.id.profile_photo_iv);
        profilePhoto.setOnClickListener(this);
        adContainer = mContentView.findViewById(R.id.other_ad_layout2);
        // The top slot is clipped with rounded corners of 5 dp, converted to pixels.
        adContainer.setRoundMode(1);
        adContainer.setCornerRadius(DensityUtils.dp2px(getContext(), 5.0F));
        otherAdLayout = mContentView.findViewById(R.id.other_ad_layout);
        lineView = mContentView.findViewById(R.id.line);
        closeAd1View = mContentView.findViewById(R.id.close_ad1);
        closeAdView = mContentView.findViewById(R.id.close_ad);
        closeAdView.setOnClickListener(this);
        closeAd1View.setOnClickListener(this);
        aboutLayout = mContentView.findViewById(R.id.about_layout);
        aboutLayout.setOnClickListener(this);
        clearCacheLayout = mContentView.findViewById(R.id.clear_cache_rl);
        cacheSizeView = mContentView.findViewById(R.id.cache_size_tv);
        clearCacheLayout.setOnClickListener(this);
        // The clear-cache row stays unclickable until onGetDiskCacheSize first delivers a size.
        clearCacheLayout.setClickable(false);
        localAlbumLayout = mContentView.findViewById(R.id.loacal_album_layout);
        localAlbumLayout.setOnClickListener(this);
        userStoreLayout = mContentView.findViewById(R.id.user_store_ll);
        userStoreLayout.setOnClickListener(this);
        userInfoLayout = mContentView.findViewById(R.id.user_info_layout);
        userInfoLayout.setOnClickListener(this);
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onAttach and removes the cache callback added by
        // initCache.
        EventBus.getDefault().unregister(this);
        HmSDK.getInstance().removeCacheCallback(this);
    }


    @Override
    public void onGetDiskCacheSize(int requestId, final int cacheSize) {
        HmLog.i(TAG, "onGetDiskCacheSize getCacheReqId:" + cacheSizeRequestId + ",requestId:" + requestId + ",cacheSize:" + cacheSize);
        if (cacheSizeRequestId == requestId) {
            // The UI update is posted to mainHandler so it runs on that handler's looper instead
            // of the thread delivering the callback.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // cacheSize 单位为 KB
                    cacheSizeView.setText(cacheSize == 0 ? "" : Formatter.formatFileSize(activity, cacheSize * 1024L));
                    clearCacheLayout.setClickable(true);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page analytics end here and start again in onResume, so each visible period is counted
        // once.
        Analytics.onPageEnd("");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("");
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
