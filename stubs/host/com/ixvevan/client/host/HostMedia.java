// Stand-in for the native camera/cloud library (not the library itself): the media side of the
// cameras (streams, the generated test pattern, pictures, files, talk audio, commands received)
// that the shadows of NativeMedia, NativeCommand, NativeUpgrade, NativeVr360 and AudioDevice share.
package com.ixvevan.client.host;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.ixvevan.client.jni.NativeMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Media state of the running test, bound to {@link HostCloud#get()} (a new HostCloud gives a new
 * HostMedia).
 *
 * <p>Entry points for tests:
 * <ul>
 * <li>{@link #get()}; {@link #streams} (open stream handles: device, camera, kind, size, frames
 * handed out, last frame time); {@link #frame(int, int, long, boolean)} builds the I420 test
 * pattern a camera sends at a time, {@link #jpeg} its JPEG (Bitmap.compress).</li>
 * <li>{@link #ptz}: every PTZ command received, in order (deviceId, op "move"/"start"/"stop",
 * channel, cmd, speed, result); {@link #commands}: every other device command received;
 * {@link #customData}: bytes sent with sendCustomData.</li>
 * <li>Talk: {@link #talk(String)} the PCM samples the camera received from the phone's microphone
 * while a talk stream was open; {@link #audioParams} what setAudioParameter set;
 * {@link #played} samples AudioDevice handed to its playAudio.</li>
 * <li>{@link #vr}: what the fisheye renderer told NativeVr360 (projection mode, size, textures,
 * touches).</li>
 * </ul>
 * Camera streams run on the looper clock (SystemClock.uptimeMillis): a stream's first frame is
 * ready when CREATE is delivered, the next ones at 25 frames a second of that clock; camera audio
 * is a 440 Hz tone. Files (local records, downloads) are Motion JPEG: one JPEG of the pattern per
 * second of the clip, one after another.
 */
public final class HostMedia {

    public static final int ERR_SUPPORT = -12;
    public static final int ERR_TRYAGAIN = -15;
    public static final int ERR_OVERFLOW = -6;
    public static final int ERR_NOINIT = -4;
    public static final int ERR_NET_CONNECT = -81;
    public static final int ERR_FILE_END = -104;
    public static final int ERR_ADD_DAC_REPEAT = -110;

    /** VODOption ints. */
    public static final int VOD_CREATE = 0;
    public static final int VOD_TEARDOWN = 1;

    public static final int FRAME_MS = 40;
    public static final int AUDIO_RATE = 8000;

    private static HostMedia current;
    private static HostCloud owner;

    /** One stream the app opened: live (0), SD-card record (1) or cloud record (2). */
    public static final class Stream {
        public int handle;
        public String deviceId;
        public int camera;
        public int kind;
        public int streamType;
        public int width;
        public int height;
        public boolean fisheye;
        public boolean connected;
        public boolean paused;
        public boolean ended;
        /** Looper time (ms) the stream's clock started at, and stream time (ms since the epoch) then. */
        public long clockStart;
        public long timeStart;
        public long pausedAt;
        public int framesOut;
        public long lastFrameIndex = -1;
        public long lastFrameTime;
        /** Recorded intervals [start, end] (ms) a record/cloud stream plays through. */
        public final List<long[]> spans = new ArrayList<>();
        public String recordFile;
        public long recordFrom;
        public long audioSamplesOut;
    }

    /** What the fisheye renderer told NativeVr360. */
    public static final class Vr {
        public int projectionMode = -1;
        public float scale;
        public float width;
        public float height;
        public int textures;
        public int textureWidth;
        public int textureHeight;
        public float fisheyeDegree;
        public int displays;
        public int updates;
        public boolean autoCruise;
        public int doubleClicks;
        public final List<String> touches = new ArrayList<>();
    }

    public final HostCloud cloud;
    public final LinkedHashMap<Integer, Stream> streams = new LinkedHashMap<>();
    /** Talk streams: handle -> device id. */
    public final LinkedHashMap<Long, String> talkStreams = new LinkedHashMap<>();
    /** Decoders: handle -> output sample rate (video decoders: 0). */
    public final Map<Long, Integer> decoders = new LinkedHashMap<>();
    public final List<JSONObject> ptz = new ArrayList<>();
    public final List<JSONObject> commands = new ArrayList<>();
    public final List<JSONObject> customData = new ArrayList<>();
    public final JSONObject audioParams = new JSONObject();
    public final Map<String, ByteArrayOutputStream> talkPcm = new LinkedHashMap<>();
    public long played;
    public final Vr vr = new Vr();
    /** Download tasks running: task id -> still wanted. */
    public final Map<Long, Boolean> downloads = new LinkedHashMap<>();
    /** Picture requests not yet answered that the app cancelled. */
    public final List<Integer> cancelledImages = new ArrayList<>();
    /** Firmware downloads cancelled, by device id. */
    public final List<String> cancelledFirmware = new ArrayList<>();

    private int handles = 0;
    private long tasks = 0;

    public static synchronized HostMedia get() {
        HostCloud c = HostCloud.get();
        if (current == null || owner != c) {
            current = new HostMedia(c);
            owner = c;
        }
        return current;
    }

    private HostMedia(HostCloud c) {
        cloud = c;
        // New events reach the app as the camera (local) and, with event storage, the cloud tell
        // them: (device, count of new events, their day "yyyy-MM-dd").
        c.eventHooks.add((deviceId, event) -> {
            String day = event.optString("time").length() >= 10 ? event.optString("time").substring(0, 10) : "";
            callMedia("onNewLocalEventNotify", String.class, deviceId, int.class, 1, String.class, day);
            if (eventStorage(deviceId)) {
                callMedia("onNewCloudEventNotify", String.class, deviceId, int.class, 1, String.class, day);
            }
        });
    }

    public static Object callMedia(String method, Object... typesAndValues) {
        return HostCloud.call(NativeMedia.getInstance(), method, typesAndValues);
    }

    public synchronized int nextHandle() {
        return ++handles;
    }

    public synchronized long nextTask() {
        return ++tasks;
    }

    // ---- devices ----

    /** The device if the signed-in user has it or the phone is on its access point, else null. */
    public JSONObject reachable(String deviceId) {
        JSONObject d = cloud.myDevice(deviceId);
        if (d == null && deviceId != null && deviceId.equals(cloud.apConnected)) {
            d = cloud.device(deviceId);
        }
        return d;
    }

    /** Whether the camera answers now: online and usable, or the phone is on its access point. */
    public boolean online(String deviceId) {
        return reachable(deviceId) != null && (cloud.presence(deviceId) == 3 || deviceId.equals(cloud.apConnected));
    }

    private static JSONObject charge(JSONObject d, String part) {
        JSONObject cur = d == null ? null : d.optJSONObject("curCharge");
        return cur == null ? null : cur.optJSONObject(part);
    }

    /** Cloud recording in effect (a cloud package: none unless a test sets one). */
    public boolean cloudStorage(String deviceId) {
        JSONObject p = charge(cloud.myDevice(deviceId), "cloudChargeInfo");
        return p != null && p.optBoolean("support");
    }

    /** Cloud event storage in effect. */
    public boolean eventStorage(String deviceId) {
        JSONObject p = charge(cloud.device(deviceId), "eventChargeInfo");
        return p != null && p.optBoolean("support");
    }

    public static JSONObject camera(JSONObject d, int index) {
        JSONArray cams = d.optJSONArray("cameras");
        JSONObject c = cams == null ? null : cams.optJSONObject(index);
        return c;
    }

    /** {width, height} of a camera's stream: fisheye 960x960; else HD (0) 1280x720, SD (1) 640x360. */
    public static int[] size(JSONObject camera, int streamType) {
        if (camera.optInt("lensType") == 1) {
            return new int[]{960, 960};
        }
        if (streamType == 1 && camera.optInt("streamCount") > 1) {
            return new int[]{640, 360};
        }
        return new int[]{1280, 720};
    }

    // ---- time ----

    /**
     * Wall-clock time. Robolectric turns System.currentTimeMillis/nanoTime in instrumented classes
     * (these included) into its paused looper clock; the cameras' clocks and the microphone run on
     * real time.
     */
    public static long wallMillis() {
        return java.time.Clock.systemUTC().millis();
    }

    public static long parseTime(String s) {
        if (s == null) {
            return -1;
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            try {
                return f.parse(s.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    public static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }

    /** The recordings ("sdRecords" or "cloudRecords") of a channel as {start, end} ms, by start. */
    public static List<long[]> spans(JSONObject d, String key, int channel) {
        List<long[]> list = new ArrayList<>();
        JSONArray a = d == null ? null : d.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject r = a.optJSONObject(i);
            if (r.optInt("channel") == channel) {
                list.add(new long[]{parseTime(r.optString("start")), parseTime(r.optString("end"))});
            }
        }
        list.sort((x, y) -> Long.compare(x[0], y[0]));
        return list;
    }

    // ---- stream clock ----

    /** The stream time (ms since the epoch) now; for record streams gaps are skipped, -1 past the end. */
    public static long streamTime(Stream s) {
        long now = s.paused ? s.pausedAt : SystemClock.uptimeMillis();
        long t = s.timeStart + (now - s.clockStart);
        if (s.kind == 0) {
            return t;
        }
        long skipped = 0;
        for (long[] span : s.spans) {
            long at = t + skipped;
            if (at < span[0]) {
                skipped += span[0] - at;
                at = span[0];
            }
            if (at <= span[1]) {
                return at;
            }
        }
        return -1;
    }

    public static void seek(Stream s, long time) {
        long now = s.paused ? s.pausedAt : SystemClock.uptimeMillis();
        s.clockStart = now;
        s.timeStart = time;
        s.ended = false;
    }

    // ---- the test pattern ----

    private static final int[][] BARS = {
            {235, 128, 128}, {210, 16, 146}, {170, 166, 16}, {145, 54, 34},
            {106, 202, 222}, {81, 90, 240}, {41, 240, 110}, {16, 128, 128}};

    /**
     * The I420 frame a camera sends at time ms: eight colour bars, a white block that moves one
     * block width per frame across the middle, the second of the minute as a row of 60 ticks at the
     * bottom; a fisheye's picture is black outside its image circle.
     */
    public static byte[][] frame(int w, int h, long ms, boolean fisheye) {
        byte[] y = new byte[w * h];
        byte[] u = new byte[w * h / 4];
        byte[] v = new byte[w * h / 4];
        long index = ms / FRAME_MS;
        int block = Math.max(2, w / 32) & ~1;
        int bx = (int) ((index * block) % Math.max(1, w - block)) & ~1;
        int second = (int) ((ms / 1000) % 60);
        int r2 = (h / 2) * (h / 2);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int[] c = BARS[col * 8 / w];
                int yy = c[0];
                int uu = c[1];
                int vv = c[2];
                if (row >= h / 2 - block / 2 && row < h / 2 + block / 2 && col >= bx && col < bx + block) {
                    yy = 235;
                    uu = 128;
                    vv = 128;
                } else if (row >= h - h / 16) {
                    boolean tick = col * 60 / w <= second;
                    yy = tick ? 235 : 16;
                    uu = 128;
                    vv = 128;
                }
                if (fisheye) {
                    int dx = col - w / 2;
                    int dy = row - h / 2;
                    if (dx * dx + dy * dy > r2) {
                        yy = 16;
                        uu = 128;
                        vv = 128;
                    }
                }
                y[row * w + col] = (byte) yy;
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2) * (w / 2) + col / 2;
                    u[i] = (byte) uu;
                    v[i] = (byte) vv;
                }
            }
        }
        return new byte[][]{y, u, v};
    }

    /** The pattern at time ms as a JPEG, made by Bitmap.compress. */
    public static byte[] jpeg(int w, int h, long ms, boolean fisheye) {
        byte[][] f = frame(w, h, ms, fisheye);
        int[] argb = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int yy = (f[0][row * w + col] & 0xff) - 16;
                int i = (row / 2) * (w / 2) + col / 2;
                int uu = (f[1][i] & 0xff) - 128;
                int vv = (f[2][i] & 0xff) - 128;
                int r = clamp((298 * yy + 409 * vv + 128) >> 8);
                int g = clamp((298 * yy - 100 * uu - 208 * vv + 128) >> 8);
                int b = clamp((298 * yy + 516 * uu + 128) >> 8);
                argb[row * w + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bm = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bm.recycle();
        return out.toByteArray();
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : Math.min(255, x);
    }

    /** A Motion JPEG clip: one JPEG per second from..to (at least one). */
    public static byte[] clip(int w, int h, long from, long to, boolean fisheye) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long t = from; t <= Math.max(from, to); t += 1000) {
            byte[] j = jpeg(w, h, t, fisheye);
            out.write(j, 0, j.length);
        }
        return out.toByteArray();
    }

    /** The camera's audio at sample n of an 8 kHz-based clock: a 440 Hz tone. */
    public static short tone(long n, int rate) {
        return (short) (3000 * Math.sin(2 * Math.PI * 440 * n / (double) rate));
    }

    // ---- files ----

    /** The library's cache directory: what the app gave setCachePath, else the app's cache dir. */
    public File cacheDir() {
        String p = cloud.client.optString("cachePath");
        File dir = p.isEmpty() ? RuntimeEnvironment.getApplication().getCacheDir() : new File(p);
        dir.mkdirs();
        return dir;
    }

    public static void write(File f, byte[] data, boolean append) throws IOException {
        File parent = f.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(f, append)) {
            out.write(data);
        }
    }

    // ---- talk ----

    /** The PCM samples the camera deviceId received from the phone while talk was open. */
    public synchronized short[] talk(String deviceId) {
        ByteArrayOutputStream b = talkPcm.get(deviceId);
        byte[] bytes = b == null ? new byte[0] : b.toByteArray();
        short[] s = new short[bytes.length / 2];
        for (int i = 0; i < s.length; i++) {
            s[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return s;
    }

    /** Hands PCM (little-endian 16-bit) to every camera with a talk stream open; returns how many took it. */
    public synchronized int talkIn(byte[] pcm, int length) {
        int n = 0;
        for (String deviceId : new java.util.LinkedHashSet<>(talkStreams.values())) {
            talkPcm.computeIfAbsent(deviceId, k -> new ByteArrayOutputStream()).write(pcm, 0, length);
            n++;
        }
        return n;
    }
}
