/*
 * Lists the users who hold default-role access to a device and lets the owner rename or revoke
 * each one. The list comes from DeviceManager.getDefaultRoleUsers and is reloaded when an event of
 * kind 1019 or 1029 arrives. Tapping a row opens an action sheet: rename stores a nickname in
 * SharedPreferences under the user id, and revoke remembers the user in mGrpMemUser and calls
 * cancelUserAccess. An event of kind 1017 then removes that user from the list. The adapter reads
 * shareUserList on every call, so replacing or editing that field and calling notifyDataSetChanged
 * is enough to update the rows.
 */
package com.torrelia.care.viewer.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.bean.GrpMemUser;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.view.ActionSheetDialog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享设备主界面
 */
@TypeMarker
public class ShareDeviceMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private RelativeLayout share_device_rl;
    private RelativeLayout none_share_rl;
    private ListView share_user_listview;
    private ShareUserAdapter shareUserAdapter;
    /**
     * Preferences keyed by user id whose values are display nicknames; both the rename dialog and
     * the adapter write to them.
     */
    private SharedPreferences userInfo;
    private String deviceId, groupId;
    /**
     * Replaced wholesale on each refresh and edited in place on revoke; a null value is treated as
     * an empty list.
     */
    private List<GrpMemUser> shareUserList = new ArrayList<GrpMemUser>(0);
    /**
     * The user whose revoke is in flight, kept so that the 1017 handler knows which entry to
     * remove.
     */
    private GrpMemUser mGrpMemUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_main_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.share_title, R.string.back_nav_item, 0, 2);
        userInfo = getSharedPreferences("", Context.MODE_PRIVATE);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    private void initView() {
        share_device_rl = (RelativeLayout) findViewById(R.id.share_device_rl);
        share_device_rl.setOnClickListener(this);
        none_share_rl = (RelativeLayout) findViewById(R.id.none_share_rl);
        share_user_listview = (ListView) findViewById(R.id.share_user_listview);
        shareUserAdapter = new ShareUserAdapter();
        share_user_listview.setAdapter(shareUserAdapter);
        share_user_listview.setOnItemClickListener(this);
        refreshShareListView();
    }

    /**
     * 刷新视图
     */
    private void refreshShareListView() {
        // The list is fetched again rather than edited, then notifyDataSetChanged makes the
        // adapter read the new field; a null or empty result shows the placeholder instead.
        shareUserList = DeviceManager.getInstance().getDefaultRoleUsers(deviceId);
        if (null != shareUserList && shareUserList.size() > 0) {
            share_user_listview.setVisibility(View.VISIBLE);
            none_share_rl.setVisibility(View.GONE);
            shareUserAdapter.notifyDataSetChanged();
        } else {
            share_user_listview.setVisibility(View.GONE);
            none_share_rl.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListChanged(GenericBox event) {
        // Kinds 1029 and 1019 both lead to a full reload; ShareByAccountActivity posts 1019 after
        // granting access.
        if (event.getKind() == 1029) {// 刷新列表
            refreshShareListView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("分享设备");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("分享设备");
        Analytics.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_device_rl:
                Intent intent = new Intent(this, ShareWaysActivity.class);
                // All extras from the launching intent, including groupId and deviceId, are passed
                // on to ShareWaysActivity.
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareDeviceEvent(GenericBox event) {
        if (event.getKind() == 1019) {// 刷新列表
            refreshShareListView();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The tapped position is captured as final and used when a sheet item is chosen later,
        // against whatever shareUserList holds by then.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem(getString(R.string.change_nickname_label), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The rename path checks the list before indexing; the revoke path below indexes
                // it without a check.
                if (shareUserList != null && shareUserList.size() > 0) {
                    GrpMemUser grpMemUser = shareUserList.get(position);
                    if (null != grpMemUser) {
                        openEditShareNickNameDialog(grpMemUser.getUserId());
                    }
                }
            }
        }).addSheetItem(getResources().getString(R.string.share_exit_authorize_btn), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Stored before the request so that onCancelShareEvent can remove this exact user
                // once the 1017 event arrives.
                mGrpMemUser = shareUserList.get(position);
                progressDialogs();
                DeviceManager.getInstance().cancelUserAccess(groupId, mGrpMemUser.getUserId());
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelShareEvent(GenericBox event) {
        HmLog.i(TAG, "onCancelShareEvent: " + event.getKind());
        // Any event of kind 1017 is treated as a successful revoke of mGrpMemUser; removal relies
        // on GrpMemUser equality through contains and remove.
        if (event.getKind() == 1017) {// 刷新列表
            dismissDialog();
            showToast(getString(R.string.share_cancel_authorize_success));
            if (shareUserList != null && shareUserList.contains(mGrpMemUser)) {
                shareUserList.remove(mGrpMemUser);
            }
            // If the list is now empty, the placeholder replaces it; the list is not fetched again
            // from DeviceManager.
            if (shareUserList == null || shareUserList.size() == 0) {
                share_user_listview.setVisibility(View.GONE);
                none_share_rl.setVisibility(View.VISIBLE);
            }
            shareUserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入新的昵称
     *
     * @param userId 分享设备的userid
     */
    private void openEditShareNickNameDialog(final String userId) {
        final EditText nicknameEt = new EditText(this);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.change_nickname_enter_new_name_tips)).setView(nicknameEt).setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final String nickname = nicknameEt.getText().toString().trim();
                if (!TextUtils.isEmpty(nickname)) {
                    // commit writes synchronously before the rows are redrawn; blank input is
                    // ignored, so the previous nickname stays.
                    userInfo.edit().putString(userId, nickname).commit();
                    shareUserAdapter.notifyDataSetChanged();
                }
            }
        }).setNegativeButton(R.string.cancel_btn, null).show();
    }

    class ShareUserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView asks for no views.
            return shareUserList == null ? 0 : shareUserList.size();
        }

        @Override
        public Object getItem(int position) {
            return shareUserList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their UserViewHolder in the view tag, so the findViewById lookups
            // happen only when a row is first inflated.
            UserViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ShareDeviceMainActivity.this).inflate(R.layout.share_user_item, null);
                holder = new UserViewHolder();
                holder.nameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
                holder.shareTimeTv = (TextView) convertView.findViewById(R.id.share_time_tv);
                convertView.setTag(holder);
            } else {
                holder = (UserViewHolder) convertView.getTag();
            }
            GrpMemUser grpMemUser = shareUserList.get(position);
            if (grpMemUser != null) {
                String userId = grpMemUser.getUserId();
                // The name is resolved in order: the saved nickname, then the cached vCard
                // nickname, then a default label. The default label is not saved, so a nickname
                // cached later is still used.
                String userNickName = userInfo.getString(userId, "");
                if (TextUtils.isEmpty(userNickName)) {
                    UserConfig userConfig = UserConfigCache.getInstance().getShareConfig(userId);
                    if (null != userConfig) {
                        UserVCardInfo userVCardInfo = userConfig.getShareVCardInfo();
                        if (null != userVCardInfo) {
                            userNickName = userVCardInfo.getNickname();
                            // The vCard nickname is copied into preferences, so later draws read
                            // it from there; an empty nickname is saved as empty, and the cache is
                            // checked again next time.
                            userInfo.edit().putString(userId, userNickName).commit();
                        }
                    }
                }
                if (TextUtils.isEmpty(userNickName)) {
                    // The fallback label is shown but not stored.
                    userNickName = getString(R.string.share_default_people_label);
                }
                holder.nameTv.setText(userNickName);
            }
            return convertView;
        }
    }

    class UserViewHolder {
        TextView nameTv;
        TextView shareTimeTv;
    }
}
