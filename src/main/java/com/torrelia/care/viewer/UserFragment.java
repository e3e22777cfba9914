/*
 * Builds the account tab: it shows the user's nickname and avatar, the app version, the local
 * cache size and the SMS balance, and sends taps to other screens. Work with the HmSDK singleton
 * is asynchronous and keyed by request id. Each call stores the id it returns in a field, and the
 * matching callback drops results whose id differs, so only the latest request of each kind
 * changes the view. Logout runs from the SDK logout call to onCommonRequestResult, then through an
 * EventBus GenericBox of kind 1005 to onLogout on the main thread, and finally to logoutAndExit. A
 * 30-second timer calls logoutAndExit anyway if no success arrives. SDK callbacks and the EventBus
 * subscription are registered in onAttach and onActivityCreated and removed in onDestroy.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.callback.CacheCallback;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.callback.GetSMSNumCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.view.ActionSheetDialog;
import com.torrelia.care.view.RoundImageView;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.ap.ui.ApSettingMainActivity;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseFragment;
import com.torrelia.care.viewer.viewtools.BitmapHelper;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the three SDK callback interfaces itself, so the same instance must be removed from
 * HmSDK in onDestroy or the SDK keeps calling into a dead fragment.
 */
public class UserFragment extends BaseFragment implements OnClickListener, CacheCallback, CommonRequestCallback, GetSMSNumCallback {

    /**
     * Tag used for both Log and HmLog output from this fragment.
     */
    public static String logTag = "f";

    private Context mContext;
    private RelativeLayout mTopLayout;
    private SharedPreferences mPref;

    private Button mLogoutBtn;
    private TextView mNickNameTV;

    private ImageView mUserLineImg;

    String useraccount;
    private Media mMedia;
    private HmSDK mHmSDK;

    /**
     * Id of the latest clearLocalCache call; onClearDiskCache acts only on a result carrying this
     * id.
     */
    private int mCacheReqId;
    /**
     * Id of the latest getLocalCacheSize call, checked in onGetDiskCacheSize so an older size
     * reply cannot overwrite a newer one.
     */
    private int mGetCacheReqId;

    /**
     * Id returned by logout(); onCommonRequestResult also receives results of other common
     * requests and uses this to pick out the logout reply.
     */
    private int mLogoutReqId;

    private RoundImageView mIcon;
    private String mSessionID;
    private String mToken;

    private ProgressDialog loadingDlg;
    /**
     * Milliseconds, 30 * 1000 = 30000, waited for a logout reply before mLogoutTimeoutTask forces
     * the local logout.
     */
    private final int LOGOUT_TIMEOUT = 30 * 1000;
    private ImageView mWxImg;
    private TextView mVersionTV;
    private RelativeLayout mAboutLayout;
    private RelativeLayout mClearCacheLayout;
    private TextView mCacheSizeTV;
    private LinearLayout mAlbumLayout;
    private LinearLayout mStoreLayout;
    private LinearLayout mUserInfoLayout;
    private RelativeLayout mWxLayout;
    private RelativeLayout mFbLayout;
    private RelativeLayout mSmsLayout;
    /**
     * Last SMS count the SDK reported with HM_OK; it stays 0 until the first successful reply and
     * is handed to the SMS purchase screen.
     */
    private int mSmsNum;
    private int mGetSMSNumReqId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // These preferences hold isLoginByThird, userIcon, nickname and useraccount, read by
        // updateUserInfo and wiped entirely by logoutAndExit.
        mPref = mContext.getSharedPreferences("", Context.MODE_PRIVATE);
        // Paired with unregister in onDestroy; registering twice without that would make EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(logTag, "onCreateView:");
        View view = inflater.inflate(R.layout.user, container, false);
        mNickNameTV = (TextView) view.findViewById(R.id.nickname_tv);
        mVersionTV = (TextView) view.findViewById(R.id.version);
        mLogoutBtn = (Button) view.findViewById(R.id.logout_btn);
        mLogoutBtn.setOnClickListener(this);
        
        view.findViewById(R.id.transfer_layout).setOnClickListener(this);
        view.findViewById(R.id.feedback_layout).setOnClickListener(this);
        view.findViewById(R.id.help_layout).setOnClickListener(this);
        mWxLayout = (RelativeLayout) view.findViewById(R.id.follow_weixin_layout);
        mWxLayout.setOnClickListener(this);
        mFbLayout = (RelativeLayout) view.findViewById(R.id.follow_facebook_layout);
        mFbLayout.setOnClickListener(this);
        mSmsLayout = (RelativeLayout) view.findViewById(R.id.sms_buy_layout);
        mSmsLayout.setOnClickListener(this);
        
        mUserLineImg = (ImageView) view.findViewById(R.id.userlayout_line);
        mWxImg = (ImageView) view.findViewById(R.id.wx_line);
        mTopLayout = (RelativeLayout) view.findViewById(R.id.top_layout);

        mIcon = (RoundImageView) view.findViewById(R.id.profile_photo_iv);
        mIcon.setOnClickListener(this);
        
        mAboutLayout = (RelativeLayout) view.findViewById(R.id.about_layout);
        mAboutLayout.setOnClickListener(this);
        mClearCacheLayout = (RelativeLayout) view.findViewById(R.id.clear_cache_rl);
        mCacheSizeTV = (TextView) view.findViewById(R.id.cache_size_tv);
        mClearCacheLayout.setOnClickListener(this);
        // The clear-cache row stays inert until onGetDiskCacheSize has shown a size and re-enables
        // it.
        mClearCacheLayout.setClickable(false);

        mAlbumLayout = (LinearLayout) view.findViewById(R.id.loacal_album_layout);
        mAlbumLayout.setOnClickListener(this);
        
        mStoreLayout = (LinearLayout) view.findViewById(R.id.user_store_ll);
        mStoreLayout.setOnClickListener(this);
        mUserInfoLayout = (LinearLayout) view.findViewById(R.id.user_info_layout);
        mUserInfoLayout.setOnClickListener(this);
        
        // On large screens the header grows to 250dp and the avatar is pushed 80dp down; dip2px
        // converts those dp values to pixels for this device.
        if(AccountCodec.isLargeScreen(mContext)){
            MarginLayoutParams params = (MarginLayoutParams) mTopLayout.getLayoutParams();
            params.height = AccountCodec.dip2px(mContext, 250.0F);
            mTopLayout.setLayoutParams(params);
            MarginLayoutParams params2 = (MarginLayoutParams) mIcon.getLayoutParams();
            params2.topMargin = AccountCodec.dip2px(mContext, 80.0F);
            mIcon.setLayoutParams(params2);
        }
        
        ImageView title_img = (ImageView) view.findViewById(R.id.title_img);
        Bitmap topBg = BitmapHelper.getInstance().decodeResource(R.drawable.user_bg,mContext);
        title_img.setImageBitmap(topBg);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHmSDK = HmSDK.getInstance();
        mMedia = mHmSDK.getMedia();
        // Callbacks are added before the refresh calls below, so replies to those first requests
        // have a listener to reach.
        mHmSDK.addGetSMSNumCallback(this);
        mHmSDK.addCommonRequestCallback(this);
        mHmSDK.addCacheCallback(this);
        refreshCacheSize();
        refreshSmsNum();
        updateUserInfo();
        // The avatar keeps its click listener but is made unclickable; onClick has no case for its
        // id in any event.
        mIcon.setClickable(false);

        mVersionTV.setText(String.format(getString(R.string.about_controller_version_num), AccountCodec.getVersionName(mContext)));

        mToken = mHmSDK.getUserToken();
        mSessionID = mHmSDK.getUsrId();
        // The token is logged only as "***" or empty, never in clear.
        Log.i(logTag, "UserFragment onActivityCreated userToken = " + (TextUtils.isEmpty(mToken) ? "" : "***") + ",userId:" + mSessionID);
        
    }
    
    /**
     * Public hook to re-request the SMS balance and cache size; both values arrive later through
     * onGetSmsNum and onGetDiskCacheSize.
     */
    public void refresh(){
        refreshSmsNum();
        refreshCacheSize();
    }

    /**
     * Nickname falls back in order: the owner's vCard nickname, then the stored nickname for a
     * third-party login, then the formatted stored account. The avatar is downloaded only for
     * third-party logins.
     */
    private void updateUserInfo() {
        
        boolean isLoginByThird = mPref.getBoolean("isLoginByThird",false);
        if(isLoginByThird){
            RetrofitClient.getInstance().getApiService().downloadFile(mPref.getString("userIcon","")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.isSuccessful()){
                        ResponseBody body = response.body();
                        if(body != null){
                            // decodeStream returns null for data it cannot decode, in which case
                            // setImageBitmap(null) leaves the avatar empty; the body is closed
                            // once decoding has consumed it.
                            Bitmap icon = BitmapFactory.decodeStream(body.byteStream());
                            body.close();
                            mIcon.setImageBitmap(icon);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
        
        String nickName = "";
        // Looks up the cached owner config by mSessionID; a null config or vCard leaves nickName
        // empty so the fallbacks below apply.
        UserConfig userConfig = UserConfigCache.getInstance().getOwnerConfig(mSessionID);
        if (userConfig != null) {
            UserVCardInfo userVCardInfo = userConfig.getOwnerVCardInfo();
            if (userVCardInfo != null) {
                nickName = userVCardInfo.getNickname();
            }
        }
        
        if (TextUtils.isEmpty(nickName)) {
            if(isLoginByThird){
                nickName = mPref.getString("nickname", "");
            }else{
                nickName = AccountCodec.formatAccount(mPref.getString("useraccount","")) ;
            }
        }
        mNickNameTV.setText(nickName);

    }

    public void onResume() {
        super.onResume();

        // Page name must match the one passed to onPageEnd in onPause so the analytics start/end
        // pair closes.
        Analytics.onPageStart("我");
    }

    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("我");
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Removing the pending timeout stops logoutAndExit from running after the fragment is
        // gone; the SDK callbacks are detached for the same reason.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mLogoutTimeoutTask);
        mHmSDK.removeGetSMSNumCallback(this);
        mHmSDK.removeCommonRequestCallback(this);
        mHmSDK.removeCacheCallback(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id){
            case R.id.logout_btn:
                // Logout is offered only when a user token was read in onActivityCreated; with no
                // token the button does nothing.
                if (CommonUtils.isNotEmpty(mToken)) {
                    // 进行注销操作
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(R.string.logout_message);
                    builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Non-cancelable progress dialog blocks the screen until logoutAndExit
                            // dismisses it, whether by success or by timeout.
                            loadingDlg = ProgressDialog.show(mContext, null, getString(R.string.loading_label), true, true);
                            loadingDlg.setCancelable(false);
                            builder.create().dismiss();
                            // Clears the static group id on ApSettingMainActivity so the next
                            // account does not inherit it.
                            ApSettingMainActivity.mGroupId = "";
                            // Request id is stored before the timer starts so the success callback
                            // can be matched; the timer is the only exit if the SDK reports an
                            // error.
                            mLogoutReqId = mHmSDK.logout();
                            mHandler.postDelayed(mLogoutTimeoutTask, LOGOUT_TIMEOUT);
                        }
                    });
                    builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder.create().dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.transfer_layout:
                break;
            case R.id.follow_weixin_layout:
                 Intent intent0 =new Intent(mContext,ShowWebViewActivity.class);
                 intent0.putExtra("url","http://mp.weixin.qq.com/s?__biz=EXAMPLE_BIZ&mid=100000003&idx=1&sn=EXAMPLE_SN&chksm=EXAMPLE_CHKSM#rd");
                 intent0.putExtra("title",getResources().getString(R.string.attention_weixin));
                 startActivity(intent0);
                break;
            case R.id.follow_facebook_layout:
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + 100000000000000l));
                    startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(mContext, R.string.facebookclient_is_not_installed_tips, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.loacal_album_layout:
                Intent mIntent = new Intent(mContext, LocalAlbumActivity.class);
                startActivity(mIntent);
                break;
            case R.id.user_store_ll:
                Intent intent1 = new Intent(mContext, CareStoreActivity.class);
                // The store URL is passed with its %1$s placeholder unfilled.
                intent1.putExtra("url", "http://api.shop.example/wap/store/?language=%1$s");
                startActivity(intent1);
                break;
            case R.id.user_info_layout:
                Intent intent2 = new Intent(mContext,UserInfoActivity.class);
                startActivity(intent2);
                break;
            case R.id.sms_buy_layout:
                Intent intent3 = new Intent(mContext,SMSBuyActivity_.class);
                intent3.putExtra("sms_num", mSmsNum);
                // Request code 8007 is matched in onActivityResult to re-read the balance after
                // the purchase screen closes.
                startActivityForResult(intent3, 8007);
                break;
            case R.id.feedback_layout:
                break;
            case R.id.help_layout:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.clear_cache_rl:
                showClearCacheDialog();
                break;
            case R.id.about_layout:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            default:
                break;
        }
    }
    
    private void refreshSmsNum(){
        mGetSMSNumReqId = mHmSDK.getShortMsgNum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 8007 always refreshes the SMS count whatever the result; code 10 shows the
        // transfer-success toast only on RESULT_OK; other codes are ignored.
        if (requestCode == 8007) {
            refreshSmsNum();
        } else if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(mContext, R.string.cloudservice_transfer_success_alert, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onGetSmsNum(int requestID, int smsnum, HmError errno) {
        HmLog.i(logTag, "onGetSmsNum requestId:" + requestID + ",getSMSNumReqId:" + mGetSMSNumReqId + ",smsNum:" + smsnum + ",hmError:"
              + errno);
        // Stale replies are dropped, and an error reply keeps the previous count rather than
        // resetting it.
        if (mGetSMSNumReqId == requestID) {
            if (errno == HmError.HM_OK) {
                mSmsNum = smsnum;
            }
        }
    }

    @Override
    public void onCommonRequestResult(int requestID, HmError error) {
        HmLog.i("onCommonRequestResult", "logoutReqId:" + mLogoutReqId + ",requestId:" + requestID + ",hmError:" + error.intValue());
        // Only a successful logout posts the event; on failure the progress dialog stays until the
        // 30-second timer calls logoutAndExit.
        if (requestID == mLogoutReqId) {
            if (error == HmError.HM_OK) {
                // Routing through EventBus makes onLogout run on the main thread, whatever thread
                // delivered this callback.
                EventBus.getDefault().post(new GenericBox(1005, error.intValue()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(GenericBox var) {
        // Both subscribers receive every GenericBox and filter by kind: 1005 is logout and 1045 is
        // a nickname change.
        if (var.getKind() == 1005) {
            // Cancels the timeout so logoutAndExit runs once, not again when the timer would fire.
            mHandler.removeCallbacks(mLogoutTimeoutTask);
            logoutAndExit();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNickName(GenericBox var) {
        if (var.getKind() == 1045) {
            // For kind 1045 the value is expected to be the new nickname String; the cast would
            // fail on any other type.
            String nickName = (String)var.getValue();
            mNickNameTV.setText(nickName);
            
        }
    }
    
    

    // 注销超时处理任务
    Runnable mLogoutTimeoutTask = new Runnable() {
        public void run() {
            logoutAndExit();
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the logout timeout
     * and the cache-size UI update, and sends no messages of its own.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }

    });

    /**
     * Reached from either the success event or the timeout. It dismisses the dialog only while the
     * fragment is attached, then clears device configs, third-party sessions, the user config
     * cache, all preferences and the device list. Finally it opens the login screen and finishes
     * the host activity.
     */
    private void logoutAndExit() {
        if (isAdded()) {
            if (loadingDlg != null) {
                loadingDlg.dismiss();
                loadingDlg = null;
            }
        }

        DeviceConfigCache.getInstance().clearConfigs();
        DeviceConfigCache.getInstance().clearIntMap();
        com.torrelia.care.viewer.session.ThirdPartyLoginManager.getInstance().logoutAll();
        UserConfigCache.getInstance().clear();
        // commit writes synchronously, so the preferences are already empty when the login screen
        // starts.
        mPref.edit().clear().commit();
        DeviceListViewAdapter.deviceList.clear();// 清除原有缓存的数据
        Intent intent = new Intent();
        intent.setClass(mContext, LoginOrRegisterActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void refreshCacheSize() {

        // The size arrives asynchronously in onGetDiskCacheSize, matched by this id.
        mGetCacheReqId = mHmSDK.getLocalCacheSize();

    }

    private void showClearCacheDialog() {
        new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(mContext.getResources().getString(R.string.clear_cache_before_three_days_ago_tips), ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {

            @Override
            public void onClick(int which) {
                // 3 is passed for the item labelled by the three-days-ago string, and 0 for the
                // clear-all item below; both overwrite mCacheReqId, so only the latest clear is
                // followed up.
                mCacheReqId = mHmSDK.clearLocalCache(3);
            }
        }).addSheetItem(mContext.getResources().getString(R.string.clear_all_cache_tips), ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {

            @Override
            public void onClick(int which) {
                mCacheReqId = mHmSDK.clearLocalCache(0);
            }
        }).show();
    }

    @Override
    public void onClearDiskCache(int requestID, HmError error) {
        HmLog.i(logTag, "onClearDiskCache clearCacheReqId:" + mCacheReqId + ",requestId:" + requestID + ",hmError:" + error);
        // A successful clear triggers a new size request, which updates the row when it answers; a
        // failed clear leaves the shown size alone.
        if (mCacheReqId == requestID && error == HmError.HM_OK) {
            refreshCacheSize();
        }
    }

    @Override
    public void onGetDiskCacheSize(int requestID, final int cacheSize) {
        HmLog.i(logTag, "onGetDiskCacheSize getCacheReqId:" + mGetCacheReqId + ",requestId:" + requestID + ",cacheSize:" + cacheSize);
        if (mGetCacheReqId == requestID) {
            // The view update is posted to mHandler so it runs on that handler's thread instead of
            // the thread the SDK calls back on.
            mHandler.post(new Runnable(){
                @Override
                public void run() {
                    // The size is treated as kilobytes and widened to long before the multiply.
                    // For example, 2048 becomes 2,097,152 bytes, roughly 2 MB. An int multiply
                    // would overflow from 2,097,152 KB upward.
                    mCacheSizeTV.setText(Formatter.formatFileSize(mContext, cacheSize*1024L));
                    // The row becomes clickable only once a size has been shown, so a clear is
                    // never offered before the first size is known.
                    mClearCacheLayout.setClickable(true);
                }
            });
        }
    }

}
