// Stand-in for the native camera/cloud library (not the library itself): NativeUser's native
// methods, served by HostCloud.
package com.ixvevan.client.host;

import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.bean.Group;
import com.ixvevan.client.bean.GrpMemDevice;
import com.ixvevan.client.bean.GrpMemUser;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.host.HostCloud.Account;
import com.ixvevan.client.host.HostCloud.Grp;
import com.ixvevan.client.jni.NativeUser;

import org.json.JSONObject;
import cn.smssdk.SMSSDK;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Accounts, session, groups and LAN search. Requests answer with a request id at once and their
 * result later through the singleton's private on* callbacks, on the main looper.
 *
 * <p>The app and NativeUser's own parameter names disagree on argument order (the app passes
 * login as (mobile, zone, password), register and reset as (mobile, zone, password, code)); as a
 * server would, the stand-in tells the arguments apart by what they are: the verify code is the one
 * it issued for that mobile, the zone is the account's zone, and the password is what is left.
 */
@Implements(value = NativeUser.class, isInAndroidSdk = false)
public class ShadowNativeUser {

    static {
        // The SMS service's stand-in sends the codes that this cloud issues and checks.
        SMSSDK.setCodeSender((zone, phone) -> HostCloud.get().issueVerifyCode(zone, phone));
    }

    private static HostCloud cloud() {
        return HostCloud.get();
    }

    private static int answer(int reqId, int err) {
        cloud().post(() -> HostCloud.callUser("onCommonRequestResult", int.class, reqId, int.class, err));
        return reqId;
    }

    /** Of the candidates, the first that is neither skip1 nor skip2 (preferring non-empty). */
    private static String rest(String skip1, String skip2, String... candidates) {
        for (String c : candidates) {
            if (c != null && !c.isEmpty() && !c.equals(skip1) && !c.equals(skip2)) {
                return c;
            }
        }
        return "";
    }

    private static String codeOf(String mobile, String... candidates) {
        for (String c : candidates) {
            if (cloud().codeMatches(mobile, c)) {
                return c;
            }
        }
        return null;
    }

    @Implementation
    protected int init() {
        return HostCloud.OK;
    }

    @Implementation
    protected int destroy() {
        cloud().lanSearching = false;
        return HostCloud.OK;
    }

    @Implementation
    protected int registerByMobile(String mobile, String a2, String a3, String a4) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        String code = codeOf(mobile, a2, a4, a3);
        if (code == null) {
            return answer(req, HostCloud.ERR_VERIFY_CODE);
        }
        String zone = c.consumeCode(mobile, code);
        if (c.accountByMobile(mobile, zone) != null) {
            return answer(req, HostCloud.ERR_PHONENUM_EXIST);
        }
        String password = a3 != null && !a3.equals(code) && !a3.equals(zone) ? a3 : rest(code, zone, a2, a4);
        c.addAccount(zone, mobile, password, "");
        return answer(req, HostCloud.OK);
    }

    @Implementation
    protected int resetPasswordByMobile(String mobile, String a2, String a3, String a4) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account a = c.accountByMobile(mobile, null);
        if (a == null) {
            return answer(req, HostCloud.ERR_USER_NOT_EXIST);
        }
        String code = codeOf(mobile, a4, a2, a3);
        if (code == null) {
            return answer(req, HostCloud.ERR_VERIFY_CODE);
        }
        c.consumeCode(mobile, code);
        a.password = a3 != null && !a3.isEmpty() && !a3.equals(code) && !a3.equals(a.zone) ? a3 : rest(code, a.zone, a2, a4);
        return answer(req, HostCloud.OK);
    }

    /** An e-mail account (no zone) with its password; -302 for an address that has one. */
    @Implementation
    protected int registerByEmail(String email, String password) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (c.accountByMobile(email, null) != null) {
            return answer(req, HostCloud.ERR_PHONENUM_EXIST);
        }
        c.addAccount("", email, password, "");
        return answer(req, HostCloud.OK);
    }

    /**
     * E-mails a code, kept as the SMS codes are (under no zone): a reset (BussType 2) needs the
     * account, register and bind need an address that has none.
     */
    @Implementation
    protected int sendEmailVerifyCode(String email, int bussType) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account a = c.accountByMobile(email, null);
        if (bussType == 2 ? a == null : a != null) {
            return answer(req, a == null ? HostCloud.ERR_USER_NOT_EXIST : HostCloud.ERR_PHONENUM_EXIST);
        }
        c.issueVerifyCode("", email);
        return answer(req, HostCloud.OK);
    }

    /** The signed-in user uploads a file: the cloud keeps it in logUploads; -8 for no file. */
    @Implementation
    protected int uploadLogFile(String filePath, String desc) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (!c.signedIn()) {
            return answer(req, HostCloud.ERR_TOKEN_INVALID);
        }
        try {
            byte[] data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(filePath));
            logUpload(c, c.signedInUserId(), new java.io.File(filePath).getName(), desc, data);
        } catch (java.io.IOException | RuntimeException e) {
            return answer(req, HostCloud.ERR_UNEXIST);
        }
        return answer(req, HostCloud.OK);
    }

    /** The camera uploads its own log ("&lt;device id&gt;.log") while it is online. */
    @Implementation
    protected int notifyPeerDeviceUploadLogFile(String deviceId, String desc) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (!HostMedia.get().online(deviceId)) {
            return answer(req, HostMedia.ERR_NET_CONNECT);
        }
        logUpload(c, deviceId, deviceId + ".log", desc,
                ShadowNativeCommand.deviceLog(deviceId).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return answer(req, HostCloud.OK);
    }

    private static void logUpload(HostCloud c, String from, String file, String desc, byte[] data) {
        JSONObject o = new JSONObject();
        HostCloud.put(o, "from", from);
        HostCloud.put(o, "file", file);
        HostCloud.put(o, "desc", HostCloud.str(desc));
        HostCloud.put(o, "data", java.util.Base64.getEncoder().encodeToString(data));
        c.logUploads.add(o);
    }

    @Implementation
    protected int setLansearchCallback() {
        return HostCloud.OK;
    }

    /** Each camera with a "lan" answer replies (license, its group or "", id, ip, os type). */
    @Implementation
    protected int startLansearch() {
        HostCloud c = cloud();
        c.lanSearching = true;
        for (Map.Entry<String, JSONObject> e : c.devices.entrySet()) {
            JSONObject lan = e.getValue().optJSONObject("lan");
            if (lan == null || e.getValue().optInt("presence") == 2) {
                continue;
            }
            String id = e.getKey();
            c.post(() -> {
                if (!c.lanSearching) {
                    return;
                }
                Grp g = c.groupOf(id);
                HostCloud.callUser("onLanSearchResult", String.class, lan.optString("license"),
                        String.class, g == null ? "" : g.groupId, String.class, id,
                        String.class, lan.optString("ip"), int.class, lan.optInt("osType"));
                // A camera found on the LAN is reached there: its presence is reported too.
                HostCloud.callUser("onDeviceStateChange", String.class, g == null ? "" : g.groupId,
                        String.class, id, int.class, c.presence(id));
            });
        }
        return HostCloud.OK;
    }

    @Implementation
    protected int stopLansearch() {
        cloud().lanSearching = false;
        return HostCloud.OK;
    }

    /** 1 when the device answers LAN search and the phone is on Wi-Fi or wired, else 0. */
    @Implementation
    protected int checkSameLanNetWork(String deviceId) {
        return sameLan(deviceId);
    }

    static int sameLan(String deviceId) {
        HostCloud c = cloud();
        JSONObject d = c.device(deviceId);
        boolean local = c.netStatus == 1 || c.netStatus == 3;
        return d != null && d.has("lan") && d.optInt("presence") != 2 && local ? 1 : 0;
    }

    @Implementation
    protected int loginByVerifyCode(String mobile, String a2, String a3) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account a = c.accountByMobile(mobile, null);
        if (a == null) {
            return answer(req, HostCloud.ERR_USER_NOT_EXIST);
        }
        String code = codeOf(mobile, a3, a2);
        if (code == null) {
            return answer(req, HostCloud.ERR_VERIFY_CODE);
        }
        c.consumeCode(mobile, code);
        answer(req, HostCloud.OK);
        c.signIn(a.userId);
        return req;
    }

    @Implementation
    protected int loginByMobile(String mobile, String a2, String a3) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account a = c.accountByMobile(mobile, a2);
        if (a == null) {
            a = c.accountByMobile(mobile, a3);
        }
        if (a == null) {
            return answer(req, HostCloud.ERR_USER_NOT_EXIST);
        }
        String password = a2 != null && a2.equals(a.zone) ? a3 : a2;
        if (password == null || !password.equals(a.password)) {
            return answer(req, HostCloud.ERR_ACCOUNT_OR_PWD_WRONG);
        }
        answer(req, HostCloud.OK);
        c.signIn(a.userId);
        return req;
    }

    @Implementation
    protected String getUserToken() {
        return cloud().token();
    }

    @Implementation
    protected String getUsrId() {
        return cloud().signedInUserId();
    }

    @Implementation
    protected int getShortMsgNum() {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account a = c.signedIn() ? c.account(c.signedInUserId()) : null;
        int num = a == null ? 0 : a.smsNum;
        int err = a == null ? HostCloud.ERR_TOKEN_INVALID : HostCloud.OK;
        c.post(() -> HostCloud.callUser("onGetSmsNum", int.class, req, int.class, num, int.class, err));
        return req;
    }

    @Implementation
    protected int logout() {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (c.signedInUserId().isEmpty()) {
            return answer(req, HostCloud.ERR_TOKEN_INVALID);
        }
        answer(req, HostCloud.OK);
        c.signOut();
        return req;
    }

    /** The app passes (group id, user id to share with, role). */
    @Implementation
    protected int authorizedOtherUserAccess(String groupId, String userId, String role) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Grp g = group(c, groupId);
        if (!c.signedIn() || g == null || !HostCloud.ADMIN.equals(g.users.get(c.signedInUserId()))) {
            return answer(req, HostCloud.ERR_AUTHORITY);
        }
        if (c.account(userId) == null) {
            return answer(req, HostCloud.ERR_USER_NOT_EXIST);
        }
        g.users.put(userId, role == null || role.isEmpty() ? "DefaultRole" : role);
        c.groupsChanged();
        return answer(req, HostCloud.OK);
    }

    /** A member leaves a group: (group or device id, user id). */
    @Implementation
    protected int exitAuthorizedOtherUserAccess(String groupId, String userId) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Grp g = group(c, groupId);
        String uid = userId == null || userId.isEmpty() ? c.signedInUserId() : userId;
        if (!c.signedIn() || g == null || !g.users.containsKey(uid) || HostCloud.ADMIN.equals(g.users.get(uid))) {
            return answer(req, g == null ? HostCloud.ERR_UNEXIST : HostCloud.ERR_AUTHORITY);
        }
        g.users.remove(uid);
        c.groupsChanged();
        return answer(req, HostCloud.OK);
    }

    /** The admin takes a share back: (group or device id, user id). */
    @Implementation
    protected int cancelAuthorizedOtherUserAccess(String groupId, String userId) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Grp g = group(c, groupId);
        if (!c.signedIn() || g == null || !HostCloud.ADMIN.equals(g.users.get(c.signedInUserId()))) {
            return answer(req, HostCloud.ERR_AUTHORITY);
        }
        if (g.users.remove(userId) == null) {
            return answer(req, HostCloud.ERR_UNEXIST);
        }
        c.groupsChanged();
        return answer(req, HostCloud.OK);
    }

    private static Grp group(HostCloud c, String groupOrDeviceId) {
        Grp g = c.groups.get(groupOrDeviceId);
        return g != null ? g : c.groupOf(groupOrDeviceId);
    }

    /** Kept in the cloud (read back by getOwnerVCardInfo); owner VCARDINF update follows. */
    @Implementation
    protected int setOwnerVCardInfo(UserVCardInfo vCardInfo) {
        HostCloud c = cloud();
        Account a = c.signedIn() ? c.account(c.signedInUserId()) : null;
        if (a == null || vCardInfo == null) {
            return HostCloud.ERR;
        }
        Object nick = BeanFill.get(vCardInfo, "nickname");
        if (nick != null) {
            a.nickname = nick.toString();
        }
        c.post(() -> HostCloud.callUser("onOwnerCfgUpdate", int.class, HostCloud.USER_VCARDINF));
        return HostCloud.OK;
    }

    @Implementation
    protected int getAccountInfoByMobile(String mobile, String zone) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account a = c.accountByMobile(mobile, zone);
        String uid = a == null ? "" : a.userId;
        int err = a == null ? HostCloud.ERR_USER_NOT_EXIST : HostCloud.OK;
        c.post(() -> HostCloud.callUser("onGetUserIdByMobile", int.class, req, String.class, uid, int.class, err));
        return req;
    }

    /** The app passes (mobile, zone, code). */
    @Implementation
    protected int bindMobile(String mobile, String a2, String a3) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Account me = c.signedIn() ? c.account(c.signedInUserId()) : null;
        if (me == null) {
            return answer(req, HostCloud.ERR_TOKEN_INVALID);
        }
        String code = codeOf(mobile, a3, a2);
        if (code == null) {
            return answer(req, HostCloud.ERR_VERIFY_CODE);
        }
        String zone = c.consumeCode(mobile, code);
        Account other = c.accountByMobile(mobile, zone);
        if (other != null && other != me) {
            return answer(req, HostCloud.ERR_PHONENUM_EXIST);
        }
        me.mobile = mobile;
        me.zone = zone;
        c.post(() -> HostCloud.callUser("onOwnerCfgUpdate", int.class, HostCloud.USER_ACCOUNTINF));
        return answer(req, HostCloud.OK);
    }

    @Implementation
    protected int transferBusiness(String provider, String type, String pushToken, String appKey) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (!c.signedIn()) {
            return answer(req, HostCloud.ERR_TOKEN_INVALID);
        }
        c.transfers.put(HostCloud.str(provider) + ":" + HostCloud.str(type), HostCloud.str(pushToken) + ":" + HostCloud.str(appKey));
        return answer(req, HostCloud.OK);
    }

    @Implementation
    protected UserVCardInfo getOwnerVCardInfo() {
        HostCloud c = cloud();
        return c.signedIn() ? vcard(c.account(c.signedInUserId())) : null;
    }

    /** The local copy of the signed-in account: kept when the cloud drops the session, until logout. */
    @Implementation
    protected AccountInfo getOwnerAccountInfo() {
        HostCloud c = cloud();
        Account a = c.account(c.signedInUserId());
        if (a == null) {
            return null;
        }
        AccountInfo info = BeanFill.newBean(AccountInfo.class);
        BeanFill.set(info, "userId", a.userId);
        BeanFill.set(info, "mobile", a.mobile);
        BeanFill.set(info, "zone", a.zone);
        return info;
    }

    /** Only for a user who shares a group with the signed-in one. */
    @Implementation
    protected UserVCardInfo getShareUserVCardInfo(String userId) {
        HostCloud c = cloud();
        if (!c.signedIn()) {
            return null;
        }
        for (Grp g : c.groupsOf(c.signedInUserId())) {
            if (g.users.containsKey(userId)) {
                return vcard(c.account(userId));
            }
        }
        return null;
    }

    private static UserVCardInfo vcard(Account a) {
        if (a == null) {
            return null;
        }
        UserVCardInfo v = BeanFill.newBean(UserVCardInfo.class);
        BeanFill.set(v, "nickname", a.nickname);
        BeanFill.set(v, "mobile", a.mobile);
        return v;
    }

    /** (group id, device id): the admin unbinds the device, a shared user leaves its group. */
    @Implementation
    protected int removeDevice(String groupId, String deviceId) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Grp g = c.groups.get(groupId);
        if (g == null || !g.devices.contains(deviceId)) {
            g = c.groupOf(deviceId);
            if (g == null) {
                g = c.groupOf(groupId);
                String t = groupId;
                groupId = deviceId;
                deviceId = t;
            }
        }
        if (!c.signedIn() || g == null || !g.users.containsKey(c.signedInUserId())) {
            return answer(req, g == null ? HostCloud.ERR_UNEXIST : HostCloud.ERR_AUTHORITY);
        }
        if (HostCloud.ADMIN.equals(g.users.get(c.signedInUserId()))) {
            g.devices.remove(deviceId);
            if (g.devices.isEmpty()) {
                c.groups.remove(g.groupId);
            }
        } else {
            g.users.remove(c.signedInUserId());
        }
        c.groupsChanged();
        return answer(req, HostCloud.OK);
    }

    @Implementation
    protected List<Group> getGroupList() {
        HostCloud c = cloud();
        List<Group> list = new ArrayList<>();
        if (!c.signedIn()) {
            return list;
        }
        for (Grp g : c.groupsOf(c.signedInUserId())) {
            Group bean = BeanFill.newBean(Group.class);
            ArrayList<GrpMemUser> users = new ArrayList<>();
            for (Map.Entry<String, String> u : g.users.entrySet()) {
                GrpMemUser mu = BeanFill.newBean(GrpMemUser.class);
                BeanFill.set(mu, "userId", u.getKey());
                BeanFill.set(mu, "role", u.getValue());
                users.add(mu);
            }
            ArrayList<GrpMemDevice> devs = new ArrayList<>();
            for (String id : g.devices) {
                GrpMemDevice md = BeanFill.newBean(GrpMemDevice.class);
                BeanFill.set(md, "deviceId", id);
                devs.add(md);
            }
            BeanFill.set(bean, "groupId", g.groupId);
            BeanFill.set(bean, "parentGroupId", "");
            BeanFill.set(bean, "userNum", users.size());
            BeanFill.set(bean, "deviceNum", devs.size());
            BeanFill.set(bean, "userList", users);
            BeanFill.set(bean, "deviceList", devs);
            BeanFill.set(bean, "childGroupList", new ArrayList<>());
            BeanFill.set(bean, "roleList", new ArrayList<>());
            list.add(bean);
        }
        return list;
    }

    @Implementation
    protected int getOneReqId() {
        return cloud().nextReqId();
    }

    @Implementation
    protected int createNewGroup() {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (!c.signedIn()) {
            c.post(() -> HostCloud.callUser("onCreateNewGroup", int.class, req, String.class, "", int.class, HostCloud.ERR_TOKEN_INVALID));
            return req;
        }
        String gid = c.newGroup(c.signedInUserId()).groupId;
        c.post(() -> HostCloud.callUser("onCreateNewGroup", int.class, req, String.class, gid, int.class, HostCloud.OK));
        c.groupsChanged();
        return req;
    }

    /** The camera whose access point (ssid) or AP gateway ip is given, once connected to it. */
    @Implementation
    protected DeviceIdBySsidInfo getDeviceIdBySSid(String ssid) {
        HostCloud c = cloud();
        String id = apDevice(c, ssid);
        if (id == null) {
            return null;
        }
        DeviceIdBySsidInfo info = BeanFill.newBean(DeviceIdBySsidInfo.class);
        BeanFill.set(info, "deviceId", c.apConnected.isEmpty() ? "" : id);
        return info;
    }

    static String apDevice(HostCloud c, String ssidOrIp) {
        for (Map.Entry<String, JSONObject> e : c.devices.entrySet()) {
            JSONObject ap = e.getValue().optJSONObject("ap");
            if (ap != null && ssidOrIp != null && (ssidOrIp.equals(ap.optString("ssid")) || ssidOrIp.equals(ap.optString("ip")))) {
                return e.getKey();
            }
        }
        return null;
    }

    @Implementation
    protected int connectDeviceByAP(String ssid) {
        HostCloud c = cloud();
        String id = apDevice(c, ssid);
        if (id == null) {
            return HostCloud.ERR_UNEXIST;
        }
        c.apConnected = id;
        // The camera is reached on its access point: its presence is reported.
        Grp g = c.groupOf(id);
        c.post(() -> HostCloud.callUser("onDeviceStateChange", String.class, g == null ? "" : g.groupId,
                String.class, id, int.class, c.presence(id)));
        return HostCloud.OK;
    }

    @Implementation
    protected int disconnectDeviceByAP(String ssid) {
        cloud().apConnected = "";
        return HostCloud.OK;
    }

    /** type 1 WeChat, 2 QQ: a known (type, id) signs its account in, a new one gets an account. */
    @Implementation
    protected int loginByThirdParty(int type, String appId, String accessToken) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        if (accessToken == null || accessToken.isEmpty()) {
            return answer(req, HostCloud.ERR_AUTHORITY);
        }
        String key = type + ":" + HostCloud.str(appId);
        Account found = null;
        for (Account a : c.accounts.values()) {
            if (a.thirdParty.contains(key)) {
                found = a;
            }
        }
        if (found == null) {
            found = c.addAccount("", "", "", "");
            found.thirdParty.add(key);
        }
        answer(req, HostCloud.OK);
        c.signIn(found.userId);
        return req;
    }

    /** The app passes (device id, group id, ap ssid, ap password). */
    @Implementation
    protected int notifyPeerDeviceToJoinGroupByAP(String a1, String a2, String a3, String a4) {
        String deviceId = cloud().device(a1) != null ? a1 : apDevice(cloud(), a2) != null ? apDevice(cloud(), a2) : a1;
        String groupId = cloud().groups.containsKey(a2) ? a2 : cloud().groups.containsKey(a4) ? a4 : a2;
        int req = join(deviceId, groupId);
        // A camera that joined keeps the Wi-Fi handed to it (its "settings" "wifiSsid").
        JSONObject d = cloud().device(deviceId);
        if (d != null && cloud().groups.get(groupId) != null && cloud().groupOf(deviceId) == cloud().groups.get(groupId)) {
            if (d.optJSONObject("settings") == null) {
                HostCloud.put(d, "settings", new JSONObject());
            }
            HostCloud.put(d.optJSONObject("settings"), "wifiSsid", a3);
        }
        return req;
    }

    /** (device id, group id), either order. */
    @Implementation
    protected int notifyPeerDeviceToJoinGroup(String deviceId, String groupId) {
        if (cloud().device(deviceId) == null && cloud().device(groupId) != null) {
            return join(groupId, deviceId);
        }
        return join(deviceId, groupId);
    }

    private static int join(String deviceId, String groupId) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        Grp g = c.groups.get(groupId);
        JSONObject d = c.device(deviceId);
        int err;
        if (!c.signedIn() || g == null || !HostCloud.ADMIN.equals(g.users.get(c.signedInUserId()))) {
            err = HostCloud.ERR_AUTHORITY;
        } else if (d == null || d.optInt("presence") == 2) {
            err = HostCloud.ERR_UNEXIST;
        } else if (c.groupOf(deviceId) != null && c.groupOf(deviceId) != g) {
            err = HostCloud.ERR_EXIST;
        } else {
            err = HostCloud.OK;
            if (!g.devices.contains(deviceId)) {
                g.devices.add(deviceId);
            }
        }
        String dev = HostCloud.str(deviceId);
        int e = err;
        c.post(() -> HostCloud.callUser("onAddDevice", int.class, req, String.class, dev, int.class, e));
        if (err == HostCloud.OK) {
            c.groupsChanged();
            c.setPresence(deviceId, d.optInt("presence"));
        }
        return req;
    }
}
