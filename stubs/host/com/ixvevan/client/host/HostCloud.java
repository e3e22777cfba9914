// Stand-in for the native camera/cloud library (not the library itself): the in-memory cloud
// that the Robolectric shadows of com.ixvevan.client.jni.* serve the app from.
package com.ixvevan.client.host;

import android.os.Handler;
import android.os.Looper;

import com.ixvevan.client.jni.NativeConfig;
import com.ixvevan.client.jni.NativeUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The cloud, the cameras and the session as the native library would hold them, seeded from
 * host-cloud.json (a test resource from stubs/data).
 *
 * <p>Entry points for tests and for the other shadows:
 * <ul>
 * <li>{@link #get()}: the state of the running test (a fresh one per test: it is rebuilt from the
 * seed when the test's Robolectric temp directory changes, i.e. when NativeClient.init or any
 * call first runs in a new test); {@link #reset()} rebuilds it at once.</li>
 * <li>Accounts: {@link #addAccount}, {@link #issueVerifyCode} (what the SMS service would send),
 * {@link #account(String)}, {@link #signedInUserId()}, {@link #token()},
 * {@link #invalidateToken()} (the cloud drops the session: the app sees INTERUPT /
 * HM_ERR_USERTOKEN_INVALID).</li>
 * <li>Devices: {@link #device(String)} is the JSON of one camera (keys "info", "appDevCfg",
 * "cameras", "mics", "dacs", "dacStatus", "scenes", "curScene", "defaultCharge",
 * "chargePackages", "settings", "events", "sdRecords", "cloudRecords", "firmware", "wifiList",
 * "presence", "lan", "ap"), bean-shaped where a bean exists ({@link BeanFill} turns it into the
 * bean); {@link #setPresence}, {@link #groupOf}, {@link #deviceIdsOf}.</li>
 * <li>Cloud package: none in effect from the seed; {@link #setCloudPackage} puts one in effect,
 * {@link #clearCloudPackage} ends it.</li>
 * <li>Events: {@link #addEvent} stores one in the device's "events" and calls the hooks in
 * {@link #eventHooks} (the media/command shadows hang their new-event notify there).</li>
 * <li>For shadows: {@link #nextReqId()}, {@link #post(Runnable)} (delivery on the main looper, as
 * from the native thread), {@link #callUser}/{@link #callConfig} (a private on* callback of the
 * NativeUser/NativeConfig singleton), {@link #deviceConfigUpdated}, {@link #groupsChanged},
 * {@link #client} (what the app told NativeClient), {@link #log}.</li>
 * </ul>
 * Result codes are HmError's ints: 0 OK, -8 UNEXIST, -9 EXIST, -10 AUTHORITY,
 * -200 USERTOKEN_INVALID, and the account service's -300 USER_ACCOUNT_PWD_ERR, -301 ACCOUNT_NOTEIXST,
 * -302 ACCOUNT_ISEXIST, -303 VERIFYCODE_INVALID that the sign-in screens check.
 */
public final class HostCloud {

    public static final int OK = 0;
    public static final int ERR = -1;
    public static final int ERR_UNEXIST = -8;
    public static final int ERR_EXIST = -9;
    public static final int ERR_AUTHORITY = -10;
    public static final int ERR_TOKEN_INVALID = -200;
    public static final int ERR_ACCOUNT_OR_PWD_WRONG = -300;
    public static final int ERR_USER_NOT_EXIST = -301;
    public static final int ERR_PHONENUM_EXIST = -302;
    public static final int ERR_VERIFY_CODE = -303;

    /** ServerStatus ints. */
    public static final int SERVER_OFFLINE = 0;
    public static final int SERVER_ONLINE = 1;
    public static final int SERVER_INTERUPT = 2;

    /** DeviceCfgItem / UserCfgItem ints. */
    public static final int CFG_DEVINF = 1;
    public static final int CFG_DEFAULTCHARGEINF = 2;
    public static final int CFG_CURCHARGEINF = 3;
    public static final int CFG_CAMIF = 4;
    public static final int CFG_DAC = 6;
    public static final int CFG_SCENE = 7;
    public static final int CFG_CHARGEPACKAGE = 8;
    public static final int USER_ACCOUNTINF = 1;
    public static final int USER_VCARDINF = 2;

    public static final String ADMIN = "Admin";

    private static HostCloud current;
    private static Object owner;

    /** One account of the cloud. */
    public static final class Account {
        public String userId;
        public String zone;
        public String mobile;
        public String password;
        public String nickname;
        public int smsNum;
        public final List<String> thirdParty = new ArrayList<>();
    }

    /** One group: its users with their roles, and its devices. */
    public static final class Grp {
        public String groupId;
        public final LinkedHashMap<String, String> users = new LinkedHashMap<>();
        public final List<String> devices = new ArrayList<>();
    }

    public final LinkedHashMap<String, Account> accounts = new LinkedHashMap<>();
    /** "zone-mobile" -> the code the SMS service sent. */
    public final Map<String, String> verifyCodes = new LinkedHashMap<>();
    public final LinkedHashMap<String, Grp> groups = new LinkedHashMap<>();
    public final LinkedHashMap<String, JSONObject> devices = new LinkedHashMap<>();
    /** Local cache entries: {written at (ms), kilobytes}. */
    public final List<long[]> localCache = new ArrayList<>();
    /** What the app handed to NativeClient (appVersion, authInfo, cachePath, language, ...). */
    public final JSONObject client = new JSONObject();
    public final List<String> log = new ArrayList<>();
    public final List<BiConsumer<String, JSONObject>> eventHooks = new ArrayList<>();
    /** Third-party logins done (type:appId -> accessToken). */
    public final Map<String, String> transfers = new LinkedHashMap<>();
    /** Log files uploaded: "from" (user or device id), "file" (its name), "desc", "data" (Base64). */
    public final List<JSONObject> logUploads = java.util.Collections.synchronizedList(new ArrayList<>());

    private String userId = "";
    private String token = "";
    private boolean tokenValid = true;
    public boolean started;
    public boolean lanSearching;
    public int netStatus;
    public String apConnected = "";
    /** Request ids stay unique for the whole run, as the app's singletons keep theirs across sessions. */
    private static int reqId = 0;
    private int serial = 0;

    public static synchronized HostCloud get() {
        Object key = RuntimeEnvironment.getTempDirectory();
        if (current == null || owner != key) {
            current = new HostCloud();
            owner = key;
        }
        return current;
    }

    public static synchronized HostCloud reset() {
        current = null;
        return get();
    }

    private HostCloud() {
        try (InputStream in = HostCloud.class.getClassLoader().getResourceAsStream("host-cloud.json")) {
            if (in == null) {
                throw new IllegalStateException("host: host-cloud.json (stubs/data) is not on the test class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            seed(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("host: cannot read host-cloud.json", e);
        }
    }

    private void seed(JSONObject d) throws JSONException {
        JSONArray acc = d.getJSONArray("accounts");
        for (int i = 0; i < acc.length(); i++) {
            JSONObject a = acc.getJSONObject(i);
            Account x = addAccount(a.getString("zone"), a.getString("mobile"), a.getString("password"), a.optString("nickname"));
            accounts.remove(x.userId);
            x.userId = a.getString("userId");
            accounts.put(x.userId, x);
            x.smsNum = a.optInt("smsNum");
            JSONArray tp = a.optJSONArray("thirdParty");
            for (int j = 0; tp != null && j < tp.length(); j++) {
                x.thirdParty.add(tp.getString(j));
            }
        }
        JSONObject codes = d.optJSONObject("verifyCodes");
        for (Iterator<String> it = codes.keys(); it.hasNext(); ) {
            String k = it.next();
            verifyCodes.put(k, codes.getString(k));
        }
        JSONObject s = d.optJSONObject("session");
        if (s != null && !s.optString("userId").isEmpty()) {
            userId = s.getString("userId");
            token = s.optString("token");
        }
        JSONArray gs = d.getJSONArray("groups");
        for (int i = 0; i < gs.length(); i++) {
            JSONObject g = gs.getJSONObject(i);
            Grp grp = new Grp();
            grp.groupId = g.getString("groupId");
            JSONArray us = g.getJSONArray("users");
            for (int j = 0; j < us.length(); j++) {
                grp.users.put(us.getJSONObject(j).getString("userId"), us.getJSONObject(j).getString("role"));
            }
            JSONArray ds = g.getJSONArray("devices");
            for (int j = 0; j < ds.length(); j++) {
                grp.devices.add(ds.getString(j));
            }
            groups.put(grp.groupId, grp);
        }
        JSONArray lc = d.optJSONArray("localCache");
        for (int i = 0; lc != null && i < lc.length(); i++) {
            JSONObject c = lc.getJSONObject(i);
            localCache.add(new long[]{System.currentTimeMillis() - c.getLong("ageDays") * 86400000L, c.getLong("kb")});
        }
        JSONObject devs = d.getJSONObject("devices");
        for (Iterator<String> it = devs.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject dev = devs.getJSONObject(id);
            dev.put("deviceId", id);
            dev.put("curCharge", new JSONObject(dev.getJSONObject("defaultCharge").toString()));
            devices.put(id, dev);
        }
    }

    // ---- accounts and session ----

    /** Registers an account (as registerByMobile does); returns it with a new user id. */
    public Account addAccount(String zone, String mobile, String password, String nickname) {
        Account a = new Account();
        a.userId = "U" + (10100 + (++serial));
        a.zone = zone;
        a.mobile = mobile;
        a.password = password;
        a.nickname = nickname == null ? "" : nickname;
        accounts.put(a.userId, a);
        return a;
    }

    /** The code the SMS service sends to zone/mobile; the cloud accepts it once. */
    public String issueVerifyCode(String zone, String mobile) {
        String code = String.valueOf(100000 + (Math.abs((zone + mobile).hashCode() + (++serial) * 7919) % 900000));
        verifyCodes.put(zone + "-" + mobile, code);
        return code;
    }

    public Account account(String userId) {
        return accounts.get(userId);
    }

    public Account accountByMobile(String mobile, String zone) {
        for (Account a : accounts.values()) {
            if (a.mobile != null && a.mobile.equals(mobile) && (zone == null || zone.isEmpty() || zone.equals(a.zone))) {
                return a;
            }
        }
        for (Account a : accounts.values()) {
            if (a.mobile != null && a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    /** Whether code is the one issued to mobile (under any zone when zone matches none). */
    public boolean codeMatches(String mobile, String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, String> e : verifyCodes.entrySet()) {
            if (e.getKey().endsWith("-" + mobile) && e.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The zone a code was issued under, or "" (a used code is gone). */
    public String consumeCode(String mobile, String code) {
        for (Iterator<Map.Entry<String, String>> it = verifyCodes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getKey().endsWith("-" + mobile) && e.getValue().equals(code)) {
                it.remove();
                return e.getKey().substring(0, e.getKey().length() - mobile.length() - 1);
            }
        }
        return "";
    }

    public String signedInUserId() {
        return userId;
    }

    public String token() {
        return token;
    }

    public boolean signedIn() {
        return !userId.isEmpty() && tokenValid;
    }

    /** Signs the user in: a new token, the session online, presence of its devices. */
    public void signIn(String uid) {
        userId = uid;
        token = "T" + uid + "-" + Long.toHexString(System.nanoTime() ^ (++serial));
        tokenValid = true;
        post(() -> {
            callUser("onSelfAuthStateChange", int.class, SERVER_ONLINE, int.class, OK);
            announcePresence();
        });
    }

    public void signOut() {
        userId = "";
        token = "";
        tokenValid = true;
        post(() -> callUser("onSelfAuthStateChange", int.class, SERVER_OFFLINE, int.class, OK));
    }

    /** The cloud drops the session (e.g. the account signed in elsewhere). */
    public void invalidateToken() {
        tokenValid = false;
        if (started) {
            post(this::sessionDropped);
        }
    }

    /** The native side learns the session is gone: its token with it; the account stays until logout. */
    private void sessionDropped() {
        token = "";
        callUser("onSelfAuthStateChange", int.class, SERVER_INTERUPT, int.class, ERR_TOKEN_INVALID);
    }

    /** What start() reports: online with presence, interrupted for a dropped token, else offline. */
    public void startSession() {
        started = true;
        if (!userId.isEmpty() && !tokenValid) {
            post(this::sessionDropped);
        } else if (!userId.isEmpty() && netStatus != 0) {
            post(() -> {
                callUser("onSelfAuthStateChange", int.class, SERVER_ONLINE, int.class, OK);
                announcePresence();
            });
        } else {
            post(() -> callUser("onSelfAuthStateChange", int.class, SERVER_OFFLINE, int.class, OK));
        }
    }

    // ---- groups and devices ----

    public List<Grp> groupsOf(String uid) {
        List<Grp> list = new ArrayList<>();
        for (Grp g : groups.values()) {
            if (g.users.containsKey(uid)) {
                list.add(g);
            }
        }
        return list;
    }

    public Grp groupOf(String deviceId) {
        for (Grp g : groups.values()) {
            if (g.devices.contains(deviceId)) {
                return g;
            }
        }
        return null;
    }

    /** The device ids the signed-in user reaches through its groups. */
    public List<String> deviceIdsOf(String uid) {
        List<String> ids = new ArrayList<>();
        for (Grp g : groupsOf(uid)) {
            ids.addAll(g.devices);
        }
        return ids;
    }

    public JSONObject device(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    /** A device the signed-in user may configure, or null. */
    public JSONObject myDevice(String deviceId) {
        return signedIn() && deviceIdsOf(userId).contains(deviceId) ? devices.get(deviceId) : null;
    }

    public Grp newGroup(String adminUserId) {
        Grp g = new Grp();
        g.groupId = "G" + (20100 + (++serial));
        g.users.put(adminUserId, ADMIN);
        groups.put(g.groupId, g);
        return g;
    }

    public int presence(String deviceId) {
        JSONObject d = devices.get(deviceId);
        return d == null ? 0 : d.optInt("presence");
    }

    /** Sets a device's presence (DevicePresenceState int) and tells the app if it can see it. */
    public void setPresence(String deviceId, int state) {
        JSONObject d = devices.get(deviceId);
        put(d, "presence", state);
        Grp g = groupOf(deviceId);
        if (started && g != null && signedIn() && g.users.containsKey(userId)) {
            String gid = g.groupId;
            post(() -> callUser("onDeviceStateChange", String.class, gid, String.class, deviceId, int.class, state));
        }
    }

    public void announcePresence() {
        if (!signedIn()) {
            return;
        }
        for (Grp g : groupsOf(userId)) {
            for (String id : g.devices) {
                callUser("onDeviceStateChange", String.class, g.groupId, String.class, id, int.class, presence(id));
            }
        }
    }

    public void groupsChanged() {
        post(() -> callConfig("onGroupStateChange"));
    }

    public void deviceConfigUpdated(String deviceId, int cfgItem) {
        post(() -> callConfig("onDeviceConfigUpdate", String.class, deviceId, int.class, cfgItem));
    }

    // ---- cloud package ----

    /** Puts package packageId of the device in effect from now, with its cloud/event storage days. */
    public void setCloudPackage(String deviceId, int packageId, int cloudDays, int eventDays) {
        JSONObject d = devices.get(deviceId);
        JSONArray ps = d.optJSONArray("chargePackages");
        JSONObject found = null;
        for (int i = 0; i < ps.length(); i++) {
            JSONObject p = ps.optJSONObject(i);
            put(p, "inEffect", p.optInt("packageId") == packageId);
            if (p.optInt("packageId") == packageId) {
                found = p;
            }
        }
        if (found == null) {
            found = new JSONObject();
            put(found, "packageId", packageId);
            put(found, "inEffect", true);
            ps.put(found);
        }
        put(found, "startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        put(found, "cloudDays", cloudDays);
        put(found, "eventDays", eventDays);
        JSONObject cur = new JSONObject();
        put(cur, "cloudChargeInfo", chargePart(true, cloudDays));
        put(cur, "eventChargeInfo", chargePart(true, eventDays));
        put(d, "curCharge", cur);
        deviceConfigUpdated(deviceId, CFG_CHARGEPACKAGE);
        deviceConfigUpdated(deviceId, CFG_CURCHARGEINF);
    }

    public void clearCloudPackage(String deviceId) {
        JSONObject d = devices.get(deviceId);
        JSONArray ps = d.optJSONArray("chargePackages");
        for (int i = 0; i < ps.length(); i++) {
            put(ps.optJSONObject(i), "inEffect", false);
        }
        try {
            put(d, "curCharge", new JSONObject(d.getJSONObject("defaultCharge").toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deviceConfigUpdated(deviceId, CFG_CHARGEPACKAGE);
        deviceConfigUpdated(deviceId, CFG_CURCHARGEINF);
    }

    private static JSONObject chargePart(boolean support, int days) {
        JSONObject o = new JSONObject();
        put(o, "support", support);
        put(o, "storageDay", days);
        return o;
    }

    // ---- events ----

    /** Stores an event (keys as in the seed: eventId, dacType, dacId, time, picture, channel). */
    public JSONObject addEvent(String deviceId, JSONObject event) {
        JSONObject d = devices.get(deviceId);
        if (!event.has("eventId")) {
            put(event, "eventId", 7000 + (++serial));
        }
        d.optJSONArray("events").put(event);
        for (BiConsumer<String, JSONObject> hook : new ArrayList<>(eventHooks)) {
            post(() -> hook.accept(deviceId, event));
        }
        return event;
    }

    // ---- plumbing ----

    public int nextReqId() {
        synchronized (HostCloud.class) {
            return ++reqId;
        }
    }

    /** Delivers on the main looper, as the app's code sees the native thread's callbacks. */
    public void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static Object callUser(String method, Object... typesAndValues) {
        return call(NativeUser.getInstance(), method, typesAndValues);
    }

    public static Object callConfig(String method, Object... typesAndValues) {
        return call(NativeConfig.getInstance(), method, typesAndValues);
    }

    /** Calls a private method: arguments come as (Class, value) pairs. */
    public static Object call(Object target, String method, Object... typesAndValues) {
        ClassParameter<?>[] ps = new ClassParameter<?>[typesAndValues.length / 2];
        for (int i = 0; i < ps.length; i++) {
            ps[i] = param((Class<?>) typesAndValues[2 * i], typesAndValues[2 * i + 1]);
        }
        return ReflectionHelpers.callInstanceMethod(target, method, ps);
    }

    @SuppressWarnings("unchecked")
    private static <T> ClassParameter<T> param(Class<T> type, Object value) {
        return ClassParameter.from(type, (T) value);
    }

    public static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String str(String s) {
        return s == null ? "" : s;
    }
}
