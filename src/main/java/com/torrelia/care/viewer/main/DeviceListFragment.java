/*
 * Shows the user's devices and device groups in a ListView, with pull-to-refresh, ad banners as
 * list header and footer, a system notice bar, and dialogs to move, rename or delete a group.
 * refreshDeviceList reads devices from DeviceManager and puts the groups from the view model in
 * front. It then hands the merged list to the adapter, DeviceManager and CloudEventManager. A
 * refresh starts either from a pull or from refreshState. It sets the static refreshing flag and
 * arms refreshRunnable on the main-looper handler, and it ends after five seconds, or sooner when
 * a DeviceStateEvent reports a known device as usable; both endings report the elapsed time to
 * Analytics. EventBus handlers, activity results and delayed network checks reload the list or
 * redraw its rows.
 */
package com.torrelia.care.viewer.main;

import com.torrelia.care.viewer.ad.AdListener;
import com.torrelia.framwork.callback.PermissionCallback;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ixvevan.client.bean.ChargePackageInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.util.HMUtil;
import com.hm.adbase.bean.ImageTitleBean;
import com.torrelia.care.modelBean.SystemAnnounceNotice;
import com.torrelia.care.view.CHSAlertDialog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.ap.ui.ApDirectFirstActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.databinding.DeleteGroupPromptBinding;
import com.torrelia.care.viewer.databinding.DeviceItemMoveselectBinding;
import com.torrelia.care.viewer.manager.AdManager;
import com.torrelia.care.viewer.manager.AppVersionManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.manager.VersionManager;
import com.torrelia.care.viewer.message.CloudEventManager;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.utils.ClickGuard;
import com.torrelia.care.viewer.ShowWebViewActivity;
import com.torrelia.care.viewer.CaptureActivity;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.modelBean.Device;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.manager.AdConfigManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.AlertHelper;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.NetworkUtils2;
import com.torrelia.framwork.utiles.PreferenceUtils;
import com.torrelia.framwork.view.banner.MyBannerView;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.torrelia.care.viewer.main.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.torrelia.care.annotation.TypeMarker;

import com.torrelia.care.event.EventMessage;

import com.torrelia.care.event.EventNotifyEvent;

import com.torrelia.care.dao.DeviceInfoManager;

import com.torrelia.care.dao.ClientCounter;

import com.torrelia.care.viewer.utils.HelpUrls;

@TypeMarker
public class DeviceListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, View.OnClickListener, ItemClickListener {

    public static String TAG = "DeviceListFragment";

    /**
     * Static, so every instance shares one value. It is true from the start of a refresh until
     * refreshRunnable runs or a usable-device event ends the refresh early, and while it is true
     * onItemClick ignores taps.
     */
    public static boolean refreshing = false;

    /**
     * Five seconds: the longest a refresh spinner stays up before refreshRunnable closes it. It is
     * also the duration reported to Analytics for a refresh that ends this way.
     */
    private final int DELAY_MILLIS = 5 * 1000;
    /**
     * Main-looper handler for all delayed work here: the refresh fallback, the network checks, the
     * notice focus and the list-update throttle. onDestroy clears all of its pending callbacks.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private ListView deviceListView;
    private DeviceManager deviceManager;
    /**
     * Devices from DeviceManager with the group entries placed in front by refreshDeviceList.
     */
    private List<Device> deviceList;
    private DeviceListViewAdapter deviceListViewAdapter;
    /**
     * Throttle flag for refreshListView. It is false while an adapter update is pending, so at
     * most one update runs per second.
     */
    private boolean canRefresh = true;
    /**
     * Wall-clock start of the current refresh in milliseconds, used to compute the duration
     * reported when a device event ends the refresh early.
     */
    private long refreshStart;
    private RelativeLayout mTitle_relayout;
    private TextView network_info_txt;
    private SmartRefreshLayout smartRefreshLayout;
    private ConstraintLayout noneDeviceView;
    private ImageView notice_iv;
    private TextView notice_body;
    private Context context;
    private SystemAnnounceNotice systemAnnounceNotice;
    private RelativeLayout notice_rl;
    private RelativeLayout notice_close;
    private AddGroupingViewModel mViewModel;
    /**
     * Uuid and name of the group chosen through itemClick's move-select control. The rename and
     * delete actions in onClick act on this group.
     */
    private String mUuid;
    private String groupName;
    /**
     * Holds whichever dialog was built last, either the move-select sheet or the delete prompt.
     * Both dismiss paths go through this field.
     */
    private AlertDialog mBuilder;
    /**
     * Screen width in pixels, measured in onAttach. The delete prompt is sized to three quarters
     * of it.
     */
    private int mDisplayWidth;
    /**
     * Divider views inflated once in onCreate and added as footers around the second banner: ll
     * above it and llBottom below it.
     */
    private LinearLayout ll;
    private LinearLayout llBottom;
    private AdManager adManager;
    /**
     * Position codes passed to addBannerView. The ad view also gets the code as its view id, so
     * the close button in getBannerView can tell the two banners apart.
     */
    private final int BANNER_ONE = 1;
    private final int BANNER_TWO = 2;
    /**
     * Wrapper views returned by getBannerView, kept so they can be removed later. Their tag is the
     * ad's ImageTitleBean.
     */
    private View banner1;
    private View banner2;
    private String userId;
    private ArrayList<ImageTitleBean> mAdvertising;
    /**
     * Set when a banner is closed. From then on addBannerView skips that banner for the life of
     * this fragment, whatever the stored daily skip date says.
     */
    Boolean bannnerOneNotAppear = false;
    Boolean bannnerTwoNotAppear = false;
    boolean isSetFootView = false;
    public boolean refreshCompleted = false;
    /**
     * Fallback that ends a refresh after DELAY_MILLIS. It clears the flag, closes the spinner,
     * redraws the rows and reports the full five seconds. onDeviceStateEvent removes it when a
     * usable device is reported first.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            refreshCompleted = true;
            smartRefreshLayout.finishRefresh();
            deviceListViewAdapter.notifyDataSetChanged();
            onDeviceListRefreshEvent(DELAY_MILLIS);
        }
    };

    /**
     * Loads the ad for a position and attaches it: position 1 as a list header, position 2 as a
     * footer between the two dividers. Any position other than BANNER_TWO uses the first ad id. It
     * returns early when that banner was closed in this session or was skipped today.
     */
    private void addBannerView(final int position) {

        String adConfig = AdConfigManager.getInstance(getContext()).getBannerAdId(1);
        // A skip key holds the date string of the day a banner was closed with skip type 1. While
        // that date equals today, the banner is suppressed; the next day the strings differ and it
        // returns.
        boolean isSkipOneTime = DateUtils.getTodayDate().equals(PreferenceUtils.getInstance(context).getString("list_one_ad_akip_time"));
        boolean isSkipTwoTime = DateUtils.getTodayDate().equals(PreferenceUtils.getInstance(context).getString("list_two_ad_akip_time"));
        if (position == BANNER_TWO) {
            adConfig = AdConfigManager.getInstance(getContext()).getBannerAdId(2);
            if (isSkipTwoTime || bannnerTwoNotAppear) {
                return;
            }
        } else {
            if (isSkipOneTime || bannnerOneNotAppear) {
                return;
            }
        }

        if (adManager == null) {
            adManager = AdManager.getInstance();
        }
        // The listener handles the ad's lifecycle. Closing removes the banner and may store
        // today's skip date; a click opens the ad's target URL.
        View adView = adManager.loadBannerView(getActivity(), adConfig, new AdListener() {
            @Override
            public void onADExposure() {
                DeviceListViewAdapter adapter = deviceListViewAdapter;
            }

            @Override
            public void onADClosed() {
                if (position == BANNER_ONE) {
                    bannnerOneNotAppear = true;
                    deviceListView.removeHeaderView(banner1);
                    // The tag is the ImageTitleBean that getBannerView copied onto the wrapper. A
                    // skip type of 1 makes the close last for the rest of the day.
                    ImageTitleBean imageTitleBean = (ImageTitleBean) banner1.getTag();
                    if (imageTitleBean.getSkip_type() == 1) {
                        PreferenceUtils.getInstance(context).putString("list_one_ad_akip_time", DateUtils.getTodayDate());
                    }

                } else {
                    bannnerTwoNotAppear = true;
                    ImageTitleBean imageTitleBean = (ImageTitleBean) banner2.getTag();
                    // The divider footers are removed together with the banner, so no empty
                    // separators stay in the list.
                    deviceListView.removeFooterView(banner2);
                    deviceListView.removeFooterView(ll);
                    deviceListView.removeFooterView(llBottom);
                    if (imageTitleBean.getSkip_type() == 1) {
                        PreferenceUtils.getInstance(context).putString("list_two_ad_akip_time", DateUtils.getTodayDate());
                    }
                }

            }

            @Override
            public void onAdEvent(int msg, ImageTitleBean mImageTitleBean) {
                if (msg == 6033) {// 点击事件
                    // Clicks are ignored when the bean's click value is 0. Jump type "1" hands the
                    // URL to an external viewer through ACTION_VIEW. Any other type with a
                    // non-empty URL opens it in CloudBuyActivity_.
                    if (mImageTitleBean.getClick() == 0) return;
                    if ("1".equals(mImageTitleBean.getJumpType())) { //跳转浏览器
                        Uri uri = Uri.parse(mImageTitleBean.getClickUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(mImageTitleBean.getClickUrl())) {
                        Intent adBuy = new Intent(getContext(), CloudBuyActivity_.class);
                        adBuy.putExtra("title", "广告跳转");
                        adBuy.putExtra("web_url", mImageTitleBean.getClickUrl());
                        startActivity(adBuy);
                    }
                }
            }

            @Override
            public void onError(int code) {

            }
        });

        // The previous second banner is removed before a new one is added, so repeated pulls do
        // not stack banners. onRefresh has already removed ll and llBottom.
        if (banner2 != null && position != BANNER_ONE) {
            deviceListView.removeFooterView(banner2);
        }

        if (adView != null && position == BANNER_ONE) {
            // banner1 is rebuilt from the new ad view unless it is already a MyBannerView; in that
            // case the existing view is added as the header again.
            if (banner1 == null || !(banner1 instanceof MyBannerView)) {
                adView.setId(BANNER_ONE);
                banner1 = getBannerView(adView);
                deviceListView.addHeaderView(banner1);
            } else {
                deviceListView.addHeaderView(banner1);
            }
        } else if (adView != null && position == BANNER_TWO) {
            // Footer order is ll, then the banner, then llBottom. Nothing is attached when the ad
            // manager returns no view.
            adView.setId(BANNER_TWO);
            banner2 = getBannerView(adView);
            deviceListView.addFooterView(ll);
            deviceListView.addFooterView(banner2);
            deviceListView.addFooterView(llBottom);
        }

    }


    /*
     * 已经付款的设备
     * */
    public boolean hasPaidDevice() {
        // Reads the adapter's static list, so the answer reflects the last list handed to the
        // adapter. An empty list returns false at once.
        List<Device> list = DeviceListViewAdapter.deviceList;
        if (list.size() == 0) {
            return false;
        }
        for (Device device : list) {
            List<ChargePackageInfo> chargePackageInfoList = DeviceInfoManager
                    .getInstance()
                    .getDeviceConfig(device.getDeviceId())
                    .getChargePackageInfoList();

            if (chargePackageInfoList == null) {
                continue;
            }
            if (chargePackageInfoList.size() == 0) {
                continue;
            }
            // The first charge package in effect ends the search with true. Null package lists,
            // empty lists and null entries are skipped.
            for (ChargePackageInfo chargePackageInfo : chargePackageInfoList) {
                if (chargePackageInfo == null) {
                    continue;
                }
                if (chargePackageInfo.isInEffect()) {
                    return true;
                }
            }
        }
        Log.e("childChargeMag", "hasPaidDevice");
        return false;
    }

    private void applyCameraPermission() {
        // On API 23 and above without the camera permission, it prepares an explanation dialog and
        // returns without opening the scanner. Its positive button requests CAMERA with request
        // code 1. Below API 23, or when the permission is already held, the scanner opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            // check permission
            int hasCameraPermission = ContextCompat.checkSelfPermission(context,
                    permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                final AlertHelper alertHelper = new AlertHelper(requireActivity());
                alertHelper.setCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{permission.CAMERA}, 1);
                        alertHelper.dismiss();
                    }

                    @Override
                    public void onDenied() {
                        alertHelper.dismiss();
                    }
                });
                alertHelper.setTitle(getString(R.string.alert_title));
                alertHelper.setMessage(getString(R.string.title_access_camera1));
                alertHelper.setNegativeText(getString(R.string.not_allow));
                alertHelper.setPositiveText(getString(R.string.yes_allow));
                alertHelper.setNegativeTextColor(R.color.color_007AFF);
                alertHelper.setPositiveTextColor(R.color.color_007AFF);
                return;
            }
        }
        startAddDevice();
    }

    /**
     * Opens the QR scanner in share-device mode. Request code 8015 makes onActivityResult reload
     * the adapter's list when the scan returns RESULT_OK.
     */
    public void startAddDevice() {
        Intent intent = new Intent();
        intent.setClass(context, CaptureActivity.class);
        intent.putExtra("qrcode_type", CaptureActivity.QRCODE_TYPE_SHARE_DEVICE);
        startActivityForResult(intent, 8015);
    }

    /**
     * Wraps an ad view in a full-width RelativeLayout that can serve as a list header or footer,
     * and copies the ad's ImageTitleBean tag onto the wrapper. When the bean's skip value is 1 and
     * the view is a MyBannerView, it adds a close button at the top right, 29dp square and
     * converted to pixels by DensityUtils.
     */
    private View getBannerView(View convertView) {
        final View view = convertView;
        RelativeLayout relative = new RelativeLayout(getContext());
        relative.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        relative.addView(view);
        //关闭按钮
        final ImageTitleBean imageTitleBean = (ImageTitleBean) view.getTag();
        if (imageTitleBean.getSkip() == 1 && view instanceof MyBannerView) {
            int width = DensityUtils.dip2px(context, 29);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(lp);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setImageResource(R.mipmap.banner_close);
            imageView.setOnClickListener(v -> {
                // The ad view's id, set to BANNER_ONE or BANNER_TWO in addBannerView, tells which
                // banner this button closes. Closing with skip type 1 stores today's date, so
                // addBannerView skips that banner until the date changes.
                if (view.getId() == BANNER_ONE) {
                    bannnerOneNotAppear = true;
                    deviceListView.removeHeaderView(relative);
                    if (imageTitleBean.getSkip_type() == 1) {
                        PreferenceUtils.getInstance(context).putString("list_one_ad_akip_time", DateUtils.getTodayDate());
                    }
                } else {
                    bannnerTwoNotAppear = true;
                    deviceListViewAdapter.notifyDataSetChanged();
                    deviceListView.removeFooterView(ll);
                    deviceListView.removeFooterView(banner2);
                    deviceListView.removeFooterView(llBottom);
                    if (imageTitleBean.getSkip_type() == 1) {
                        PreferenceUtils.getInstance(context).putString("list_two_ad_akip_time", DateUtils.getTodayDate());
                    }
                }
            });
            relative.addView(imageView);
        }
        relative.setTag(imageTitleBean);
        return relative;
    }

    /**
     * Handles taps inside group rows that the adapter forwards. A tap on the row opens
     * GroupLiveVideoActivity1 for that group. A tap on the move-select control remembers the
     * group's uuid and name and opens the bottom action sheet.
     */
    @Override
    public void itemClick(View v, VideoStateBean bean) {
        switch (v.getId()) {
            case R.id.group_item:
                Intent intent = new Intent(getContext(), GroupLiveVideoActivity1.class);
                intent.putExtra("uuid", bean.getUuid());
                intent.putExtra("groupName", bean.getGroupName());
                startActivity(intent);
                break;
            case R.id.move_select:
                mUuid = bean.getUuid();
                groupName = bean.getGroupName();
                showMoveSelect(true);
                break;
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the list, shows the home interstitial, reads the user id that refreshDeviceList
        // uses to clear ClientCounter, then starts an automatic refresh with its five-second
        // fallback.
        refreshDeviceList();
        com.torrelia.care.viewer.ad.AdManager.InterstitialAdHelper.showAd(requireActivity(), "home_interstitial");
        userId = HmSDK.getInstance().getUsrId();
        HmLog.i(TAG, "userId====" + userId);
        refreshState();
        hasPaidDevice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1801 comes back from the rename screen started by chege_name: the action sheet closes
        // and the list reloads. 8015 comes back from the scanner and reloads the adapter only on
        // RESULT_OK. Other request codes are ignored.
        if (requestCode == 1801) {
            showMoveSelect(false);
            refreshDeviceList();
            deviceListViewAdapter.notifyDataSetChanged();
        } else if (requestCode == 8015) {
            if (resultCode == Activity.RESULT_OK) {
                if (deviceListViewAdapter != null) {
                    deviceListViewAdapter.updateDeviceList();//加购设备后更新设备列表
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity as the context for the rest of the fragment and measures the screen
        // width. onCreate, which inflates the divider views, relies on this context already being
        // set.
        this.context = activity;
        deviceManager = DeviceManager.getInstance();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mDisplayWidth = outMetrics.widthPixels;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ap_setting_rl:
                // Opens the guide for watching a camera directly on its access point.
                startActivity(new Intent(context, ApDirectFirstActivity.class));
                break;
            case R.id.relayout_qrcode:
                applyCameraPermission();
                Analytics.onEvent(context, "扫一扫");
                break;
            case R.id.relayout_opt:
                // 添加设备
            case R.id.add_device_img:
                startActivity(new Intent(context, SimplifiedDistributionNetActivity.class));
                break;
            case R.id.play_rtmp_image:
                // 播放rtmp教程
                Intent intent1 = new Intent(context, ShowWebViewActivity.class);
                intent1.putExtra("title", getString(R.string.devicelist_novice_video_tutorials_tips));
                // HelpUrls.videoTutorialUrl is used as a format pattern, filled in with the
                // current language from HMUtil.
                intent1.putExtra("url", String.format(HelpUrls.videoTutorialUrl, HMUtil.getCurLanguage()));
                startActivity(intent1);
                break;
            case R.id.notice_rl:
                // Without a notice, or with a notice that has an empty URL, a tap on the bar does
                // nothing.
                if (systemAnnounceNotice == null) {
                    return;
                }

                String url = systemAnnounceNotice.getContent().getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                Intent intent2 = new Intent(context, ShowWebViewActivity.class);
                intent2.putExtra("url", url);
                intent2.putExtra("title", getResources().getString(R.string.client_title_is_none));
                startActivity(intent2);
                break;
            case R.id.notice_close:
                // Flag 1 marks a notice that cannot be closed, and showSystemAnnounce also makes
                // the close control unclickable for it. Otherwise the bar hides and
                // AppVersionManager records the close.
                if (systemAnnounceNotice == null || systemAnnounceNotice.getFlag() == 1) {
                    return;
                }
                notice_rl.setVisibility(View.GONE);
                AppVersionManager.getInstance().closeNotice();
                break;

            case R.id.delete_group:
                // Deletes the selected group through the view model, resets the adapter on the
                // list and reloads, so the group row disappears. The dialog held in mBuilder is
                // then dismissed.
                mViewModel.deleteGroup(mUuid);
                deviceListView.setAdapter(deviceListViewAdapter);
                refreshDeviceList();
                if (mBuilder != null) {
                    mBuilder.dismiss();
                }
                break;
            case R.id.delete_group_cancel:
                if (mBuilder != null) {
                    mBuilder.dismiss();
                }
                break;
            case R.id.chege_name:
                Intent intent3 = new Intent(getContext(), MoreScreenGroupActivity.class);
                intent3.putExtra("uuid", mUuid);
                intent3.putExtra("groupName", groupName);
                startActivityForResult(intent3, 1801);
                break;
            case R.id.delete_item:
                DeleteGroupPromptBinding deleteGroupPromptBinding;
                // The action sheet is closed first because mBuilder is reused for the delete
                // prompt. The prompt's layout gets this fragment through data binding.
                showMoveSelect(false);
                View delete_View = LayoutInflater.from(getContext()).inflate(R.layout.delete_group_prompt, null);
                mBuilder = new AlertDialog.Builder(getContext(),
                        R.style.dialogNoBg).create();
                deleteGroupPromptBinding = DataBindingUtil.bind(delete_View);
                deleteGroupPromptBinding.setFragment(this);
                mBuilder.show();
                Window deleteWindow = mBuilder.getWindow();
                // The content and width are applied after show(), once the dialog's window exists.
                // For example, a 1080 px wide screen gives an 810 px wide prompt.
                deleteWindow.setContentView(deleteGroupPromptBinding.getRoot());
                WindowManager.LayoutParams alp = deleteWindow.getAttributes();
                alp.width = mDisplayWidth * 3 / 4;
                deleteWindow.setAttributes(alp);
                break;
            case R.id.cancel:
                showMoveSelect(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the grouping view model from the app-wide factory. It also inflates the two divider
        // views once, before addBannerView can need them.
        mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(AddGroupingViewModel.class);
        ll = (LinearLayout) View.inflate(context, R.layout.ad_item_divide, null);
        llBottom = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ad_item_bottom_divide, null);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_list_main, container, false);
        mTitle_relayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        // Pads the title bar by the status-bar height so its content sits below the status bar.
        mTitle_relayout.setPadding(0, AccountUtils.getStatusBarHeight(context), 0, 0);
        network_info_txt = (TextView) view
                .findViewById(R.id.network_info_txt);
        noneDeviceView = (ConstraintLayout) view
                .findViewById(R.id.none_device_view);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        deviceListView = (ListView) view.findViewById(R.id.device_listView);
        // Network type 0 shows a toast, but the view is still built.
        if (NetworkUtils2.getNetType(context) == 0) {
            showToast(R.string.net_type_prompt);
        }

        notice_rl = (RelativeLayout) view.findViewById(R.id.notice_rl);
        notice_body = (TextView) view.findViewById(R.id.notice_body);
        notice_close = (RelativeLayout) view.findViewById(R.id.notice_close);
        notice_iv = (ImageView) view.findViewById(R.id.notice_iv);

        notice_rl.setOnClickListener(this);
        notice_close.setOnClickListener(this);
        showSystemAnnounce();

        // Views must be bound before initEvent and the adapter use deviceListView. The adapter
        // must be set before addBannerView adds the first banner as a header.
        initView();
        initEvent(view);
        deviceListViewAdapter = new DeviceListViewAdapter(this,
                deviceListView);
        deviceListView.setAdapter(deviceListViewAdapter);
        addBannerView(BANNER_ONE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending handler task, including the refresh fallback, the delayed network
        // checks and the throttled updates, so none of them run after the fragment is destroyed.
        // The adapter is then released.
        handler.removeCallbacksAndMessages(null);
        if (deviceListViewAdapter != null) {
            deviceListViewAdapter.destory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        // State 0 reloads the list, and every event schedules a throttled adapter update. While a
        // refresh is running, the first event that reports a device known to DeviceManager as
        // CANUSE ends the refresh early: the fallback is cancelled and the real elapsed time is
        // reported.
        if (deviceStateEvent.getDeviceState() == 0) {
            refreshDeviceList();
            deviceListViewAdapter.setDeviceList(deviceList);
        }
        refreshListView();
        if (!refreshing) {
            return;
        }
        if (deviceManager.hasDevice(deviceStateEvent.getDeviceId())
                && deviceStateEvent.getDeviceState() == DevicePresenceState.CANUSE.intValue()) {
            refreshing = false;
            handler.removeCallbacks(refreshRunnable);
            smartRefreshLayout.finishRefresh();
            // For example, a device that comes online 1800 ms after the refresh started reports
            // 1800, which onDeviceListRefreshEvent turns into 1 second by integer division.
            onDeviceListRefreshEvent(System.currentTimeMillis() - refreshStart);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(EventMessage info) {
        final int eventCode = info.getType();
        // Dispatches app events by type code. 1000 carries a device id string and starts a version
        // check whose callback may post an update dialog. 1013 reloads the list, 1034 rechecks the
        // network after 2 s, 1054 scrolls to the top, 1066 starts an automatic refresh and 1057
        // reloads the notice. The other listed codes only redraw the rows, and unlisted codes are
        // ignored.
        switch (eventCode) {
            case 1000:
                String deviceId = (String) info.getData();
                VersionManager versionManager = VersionManager.getInstance();
                versionManager.checkVersion(deviceId, new VersionCheckCallback(this, deviceId));
                break;
            case 1013:
                refreshDeviceList();
                break;
            case 1043:
            case 1044:
                deviceListViewAdapter.notifyDataSetChanged();
                break;
            case 1022:
                // Two or more entries trigger an adapter update, and none switches to the empty
                // view. With exactly one entry, neither branch applies.
                if (DeviceListViewAdapter.deviceList.size() >= 2) {
                    deviceListViewAdapter.updateDeviceList();
                }
                if (DeviceListViewAdapter.deviceList.size() == 0) {
                    deviceListView.setVisibility(View.GONE);
                    noneDeviceView.setVisibility(View.VISIBLE);
                }
                break;
            case 1034:
                handler.postDelayed(() -> {
                    checkNetWork();
                }, 2000L);
                break;
            case 1052:
                deviceListViewAdapter.notifyDataSetChanged();
                break;
            case 1028:
                deviceListViewAdapter.notifyDataSetChanged();
                break;
            case 1031:
                deviceListViewAdapter.notifyDataSetChanged();
                break;
            case 1020:
                deviceListViewAdapter.notifyDataSetChanged();
                break;
            case 1054:
                deviceListView.smoothScrollToPositionFromTop(0, 0);
                break;
            case 1066:
                refreshState();
                break;
            case 1057:
                showSystemAnnounce();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Taps are ignored while a refresh is running or when they repeat too quickly. With
        // network state 0 only a toast appears. Otherwise an online device opens live video with
        // its group and device ids, and an offline one shows a toast that differs for SIM-mode
        // devices.
        if (refreshing || ClickGuard.isFastClick()) {
            return;
        }
        String NetWorkConnection = String.valueOf(NetworkUtils2.getNetworkState(context));
        // For a header or footer added without data, such as the banners, getItem returns null and
        // the tap does nothing.
        Device device = (Device) parent.getAdapter().getItem(position);
        if (device != null) {
            if (NetWorkConnection.equals("0")) {
                Toast.makeText(context, R.string.warnning_no_internet_connection, Toast.LENGTH_SHORT)
                        .show();
            } else {
                // 设备在线时才跳转
                if (DeviceManager.getInstance().isOnline(device.getDeviceId())) {
                    Intent intent = new Intent(context, LiveVideoActivity_.class);
                    intent.putExtra("groupId", device.getGroupId());
                    intent.putExtra("deviceId", device.getDeviceId());
                    startActivity(intent);

                } else if (DeviceInfoManager
                        .getInstance()
                        .getDeviceConfig(device.getDeviceId())
                        .getDeviceInfo().isSimMode()) {
                    showToast(R.string.warnning_4gdevice_offline);
                } else {
                    showToast(R.string.warnning_streamer_offline);
                }
            }
        }

    }

    /*有新消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewEventNotify(EventNotifyEvent eventNotifyEvent) {
        // A new-message event only redraws the rows.
        deviceListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing for Analytics ends here and starts in onResume, under the same page name.
        Analytics.onPageEnd("我的设备");
        Analytics.onPause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("我的设备");
        Analytics.onResume(context);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the list each time the fragment starts and checks the network 2 s later. When
        // the SDK holds no user token, it asks the host CareMainActivity to log in again; the cast
        // requires that host.
        refreshDeviceList();
        handler.postDelayed(() -> {
            checkNetWork();
        }, 2000L);
        if (handler != null && TextUtils.isEmpty(HmSDK.getInstance().getUserToken())) {
            ((CareMainActivity) getActivity()).ReLogin();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the list whenever the fragment becomes visible to the user.
        if (isVisibleToUser) {
            refreshDeviceList();
        }
    }

    private void initEvent(View view) {
        // Routes the header buttons and row taps to this fragment and sets up pull-to-refresh.
        view.findViewById(R.id.relayout_qrcode).setOnClickListener(this);
        view.findViewById(R.id.relayout_opt).setOnClickListener(this);
        view.findViewById(R.id.ap_setting_rl).setOnClickListener(this);
        view.findViewById(R.id.add_device_img).setOnClickListener(this);
        view.findViewById(R.id.play_rtmp_image).setOnClickListener(this);
        deviceListView.setOnItemClickListener(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the start, asks DeviceManager to refresh, swaps the footer banner and arms
                // the five-second fallback. The fallback is removed before it is posted, so
                // repeated pulls never leave two pending.
                refreshStart = System.currentTimeMillis();
                refreshing = true;
                deviceManager.refreshDevices();
                if (deviceListView.getFooterViewsCount() > 0) {
                    deviceListView.removeFooterView(ll);
                    deviceListView.removeFooterView(llBottom);
                }


                addBannerView(BANNER_TWO);

                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, DELAY_MILLIS);

                // After the reload, each device already in CANUSE state is posted as a
                // DeviceStateEvent. onDeviceStateEvent can then end the refresh without waiting
                // for the fallback.
                List<Device> list = refreshDeviceList();
                if (list != null) {
                    if (list.size() > 0) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        for (Device device : list) {
                            int deviceState = deviceManager.getDeviceState(device.getDeviceId());
                            if (deviceState == DevicePresenceState.CANUSE.intValue()) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceStateEvent(device.getGroupId(), device.getDeviceId(), deviceState));
                            }
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        // The ClassicsHeader label fields are static, so these localized texts apply to every
        // ClassicsHeader in the app.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.refresh_header_release_label);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.refresh_header_refreshing_label);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.refresh_header_finish_label);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.refresh_header_failed_label);
    }

    private void checkNetWork() {
        // When the view exists and no network is available, every device is marked offline and the
        // warning text is shown. Otherwise the text is hidden.
        if (network_info_txt != null && !NetworkUtils2.isNetworkAvailable(getContext())) {
            deviceListViewAdapter.setAllStateOffline();
            network_info_txt.setVisibility(View.VISIBLE);
        } else {
            network_info_txt.setVisibility(View.GONE);
        }
    }


    private void onDeviceListRefreshEvent(long useTime) {
        // Reports the refresh duration in whole seconds together with whether any device is paid.
        // Times between 0 and 1000 ms become 1000. Examples: 400 ms reports 1, 2999 ms reports 2,
        // 5000 ms reports 5, and 0 stays 0.
        long adjustTime = useTime > 0 && useTime < 1000 ? 1000 : useTime;
        Analytics.onDeviceListRefresh(context, String.valueOf(adjustTime / 1000), hasPaidDevice());
    }

    private List refreshDeviceList() {
        // Returns the merged list: DeviceManager's devices with group entries inserted in front in
        // reversed query order. For example, groups [A, B] and devices [d1] give [B, A, d1].
        // AppUtils.updateDevices runs before the groups are added, so it sees devices only.
        deviceList = deviceManager.getDeviceList(false);

        //查询群组数据
        List<VideoStateBean> mAll = mViewModel.queryGroups(deviceList);
        AppUtils.updateDevices(context, deviceList);
        Collections.reverse(mAll);
        deviceList.addAll(0, mAll);
        // An empty result shows noneDeviceView. The adapter, the CloudEventManager and the
        // DeviceManager keep the previous list.
        if (deviceList == null || deviceList.size() == 0) {
            deviceListView.setVisibility(View.GONE);
            noneDeviceView.setVisibility(View.VISIBLE);
            return deviceList;
        } else {
            // A non-empty list clears ClientCounter for userId, refreshes the cloud-event
            // calendars, and gives the same merged list to both the adapter and DeviceManager.
            ClientCounter counter = ClientCounter.getInstance(context);
            counter.clear(userId);
            CloudEventManager.getInstance().refreshCalendars(deviceList);
            deviceListViewAdapter.setDeviceList(deviceList);
            deviceManager.setDeviceList(deviceList);
            noneDeviceView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.VISIBLE);
            return deviceList;
        }
    }

    /**
     * Throttles adapter updates. The first call schedules updateDeviceList one second later, and
     * calls within that second are dropped, so a burst of state events causes a single update.
     */
    private void refreshListView() {
        if (!canRefresh) {
            return;
        }
        canRefresh = false;
        handler.postDelayed(() -> {
            canRefresh = true;
            if (deviceListViewAdapter != null) {
                deviceListViewAdapter.updateDeviceList();
            }
        }, 1000L);
    }

    /**
     * Starts a refresh from code: records the start time, sets refreshing, calls autoRefresh() on the
     * refresh layout and arms the 5 s fallback.
     */
    private void refreshState() {
        refreshStart = System.currentTimeMillis();
        refreshing = true;
        smartRefreshLayout.autoRefresh();

        // Removing before posting keeps a single pending fallback, so an earlier refresh's timer
        // cannot end this one early.
        handler.removeCallbacks(refreshRunnable);

        handler.postDelayed(refreshRunnable, DELAY_MILLIS);

    }

    private void showMoveSelect(boolean show) {
        // true builds a full-width dialog pinned to the bottom, with the move-select layout bound
        // to this fragment, and stores it in mBuilder. false dismisses mBuilder only when it is
        // showing, and does nothing when no dialog exists.
        if (show) {
            View moveView = LayoutInflater.from(getContext()).inflate(R.layout.device_item_moveselect, null);
            mBuilder = new AlertDialog.Builder(getContext(),
                    R.style.dialogNoBg).create();
            DeviceItemMoveselectBinding binding = DataBindingUtil.bind(moveView);
            binding.setFragment(this);
            mBuilder.show();
            Window window = mBuilder.getWindow();
            window.setContentView(binding.getRoot());
            WindowManager.LayoutParams alp = window.getAttributes();
            alp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(alp);
            window.setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        } else {
            if (mBuilder != null && mBuilder.isShowing()) {
                mBuilder.dismiss();
            }
        }

    }


    /**
     * 处理系统公告信息
     */
    private void showSystemAnnounce() {
        systemAnnounceNotice = AppVersionManager.getInstance().getSystemAnnounceNotice();
        // A missing notice or an empty subject hides the bar and skips the rest of the setup.
        if (systemAnnounceNotice == null) {
            notice_rl.setVisibility(View.GONE);
            return;
        }

        String subject = systemAnnounceNotice.getSubject();
        if (TextUtils.isEmpty(subject)) {
            notice_rl.setVisibility(View.GONE);
            return;
        }
        notice_rl.setVisibility(View.VISIBLE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // A subject wider than the screen width minus 120dp gets a run of trailing spaces
        // appended, so blank space follows the end of the text. A shorter subject is set as is.
        if (notice_body.getPaint().measureText(subject) > outMetrics.widthPixels - AccountUtils.dip2px(context, 120)) {
            notice_body.setText(subject + "                                                       ");
        } else {
            notice_body.setText(subject);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notice_body.setFocusable(true);
                notice_body.setFocusableInTouchMode(true);
                notice_body.requestFocus();
            }
        }, 5000);

        // Lets AppVersionManager hide the bar when the notice is closed elsewhere. The hide is
        // posted to the main-looper handler so the view changes on the UI thread, whichever thread
        // calls onNoticeClosed.
        AppVersionManager.SystemNoticeListener listener = new AppVersionManager.SystemNoticeListener() {

            @Override
            public void onNoticeClosed() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notice_rl.setVisibility(View.GONE);
                    }
                });
            }
        };
        AppVersionManager.getInstance().setNoticeListener(listener);

        // Flag 1 shows an arrow and makes the close control unclickable. Any other flag shows a
        // close icon that onClick's notice_close case handles.
        if (systemAnnounceNotice.getFlag() == 1) {
            notice_iv.setImageResource(R.drawable.notice_arrow);
            notice_close.setClickable(false);
        } else {
            notice_iv.setImageResource(R.drawable.notice_close);
            notice_close.setClickable(true);
        }
    }


    public void showUpdateDialog(final String deviceId, String version) {
        // Shows a non-cancelable upgrade prompt with the version appended to the message. OK opens
        // CheckVersionActivity for the device, and Cancel only closes the prompt. Nothing is shown
        // when isActivityDestroy() reports true.
        if (isActivityDestroy()) {
            return;
        }

        CHSAlertDialog.Builder builder = new CHSAlertDialog.Builder(getContext());
        builder.setTitle(R.string.upgrade_title).setMessage(getString(R.string.upgrade_body) + "\n" + version).setCancelable(false)
                .setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, CheckVersionActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("upgrade_old_device", false);
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
