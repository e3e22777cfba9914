// Stand-in for the native camera/cloud library (not the library itself): NativeMedia's native
// methods (streams, decoding, pictures, calendars, event lists, recordings, downloads), served by
// HostCloud and HostMedia.
package com.ixvevan.client.host;

import android.graphics.Point;
import android.os.SystemClock;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.bean.ExtendedProperties;
import com.ixvevan.client.bean.MediaDescribe;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.constant.AudioEncodeType;
import com.ixvevan.client.constant.VideoEncodeType;
import com.ixvevan.client.host.HostMedia.Stream;
import com.ixvevan.client.jni.NativeMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Streams answer at once with a handle and later with onMediaStreamState; queries answer at once
 * with a request id and later through NativeMedia's private on* callbacks, on the main looper.
 *
 * <p>What the app passes where (the native parameter names say otherwise in places):
 * creatLiveStream(device, 0, camera index, 0 = HD / 1 = SD); getYUVFrame(stream, decoder, y, u, v,
 * previous width, {width, height}, {frame time in seconds since the epoch}); getRecordEventImage
 * (device, local event id, cloud event id); getRecordMediaSliceList(device, channel, from
 * "yyyy-MM-dd HH:mm:ss", page size); downloads (device, channel, start time, seconds, file) report
 * onVideoDownloadProgress(task, bytes written, bytes in all). Raw encoded frames (getVideoFrame,
 * getAudioFrame) are not served: the stand-in has no encoder (HM_ERR_SUPPORT).
 */
@Implements(value = NativeMedia.class, isInAndroidSdk = false)
public class ShadowNativeMedia {

    private static HostMedia media() {
        return HostMedia.get();
    }

    private static void post(Runnable r) {
        media().cloud.post(r);
    }

    private static void state(Stream s, int state, int err) {
        post(() -> {
            if (state == HostMedia.VOD_CREATE) {
                synchronized (media()) {
                    s.connected = true;
                    s.clockStart = SystemClock.uptimeMillis();
                    s.pausedAt = s.clockStart;
                }
            }
            HostMedia.callMedia("onMediaStreamState", String.class, s.deviceId, int.class, s.handle, int.class, state, int.class, err);
        });
    }

    @Implementation
    protected int init() {
        media();
        return HostCloud.OK;
    }

    @Implementation
    protected int destroy() {
        HostMedia m = media();
        synchronized (m) {
            m.streams.clear();
            m.talkStreams.clear();
            m.downloads.clear();
        }
        return HostCloud.OK;
    }

    // ---- streams ----

    private static Stream open(String deviceId, int camera, int kind, int streamType) {
        HostMedia m = media();
        JSONObject d = m.reachable(deviceId);
        JSONObject cam = d == null ? null : HostMedia.camera(d, camera);
        if (cam == null) {
            return null;
        }
        Stream s = new Stream();
        s.handle = m.nextHandle();
        s.deviceId = deviceId;
        s.camera = camera;
        s.kind = kind;
        s.streamType = kind == 0 ? streamType : cam.optInt("recordStreamType");
        int[] wh = HostMedia.size(cam, s.streamType);
        s.width = wh[0];
        s.height = wh[1];
        s.fisheye = cam.optInt("lensType") == 1;
        s.clockStart = SystemClock.uptimeMillis();
        s.pausedAt = s.clockStart;
        s.timeStart = HostMedia.wallMillis();
        synchronized (m) {
            m.streams.put(s.handle, s);
        }
        return s;
    }

    /** A live stream of camera index (arg 3), HD (0) or SD (1); 0 for a camera the user can't reach. */
    @Implementation
    protected long creatLiveStream(String deviceId, int port, int camera, int streamType) {
        Stream s = open(deviceId, camera, 0, streamType);
        if (s == null) {
            return 0;
        }
        if (media().online(deviceId)) {
            state(s, HostMedia.VOD_CREATE, HostCloud.OK);
        } else {
            state(s, HostMedia.VOD_TEARDOWN, HostMedia.ERR_NET_CONNECT);
        }
        return s.handle;
    }

    private static long playback(String deviceId, int channel, String timePoint, int kind) {
        HostMedia m = media();
        Stream s = open(deviceId, channel, kind, 0);
        if (s == null) {
            return 0;
        }
        long at = HostMedia.parseTime(timePoint);
        boolean allowed = kind == 1 ? m.online(deviceId) : m.cloudStorage(deviceId);
        List<long[]> spans = HostMedia.spans(m.cloud.device(deviceId), kind == 1 ? "sdRecords" : "cloudRecords", channel);
        for (long[] span : spans) {
            if (span[1] >= at) {
                s.spans.add(span);
            }
        }
        s.timeStart = at;
        if (!allowed) {
            state(s, HostMedia.VOD_TEARDOWN, kind == 1 ? HostMedia.ERR_NET_CONNECT : HostCloud.ERR_AUTHORITY);
        } else if (at < 0 || s.spans.isEmpty()) {
            state(s, HostMedia.VOD_TEARDOWN, HostCloud.ERR_UNEXIST);
        } else {
            state(s, HostMedia.VOD_CREATE, HostCloud.OK);
        }
        return s.handle;
    }

    /** Plays the SD-card recordings of a channel from timePoint on, skipping gaps. */
    @Implementation
    protected long creatRecordStream(String deviceId, int channelNo, String timePoint) {
        return playback(deviceId, channelNo, timePoint, 1);
    }

    /** Plays the cloud recordings from timePoint on (only with a cloud package in effect). */
    @Implementation
    protected long creatCloudStream(String deviceId, int channelNo, String timePoint) {
        return playback(deviceId, channelNo, timePoint, 2);
    }

    /** Talk to a camera (reserved: its device id): a handle while it answers, else 0. */
    @Implementation
    protected long startRevStream(String reserved) {
        HostMedia m = media();
        if (!m.online(reserved)) {
            return 0;
        }
        long h = m.nextHandle();
        synchronized (m) {
            m.talkStreams.put(h, reserved);
        }
        return h;
    }

    @Implementation
    protected int stopRevStream(long streamHandle) {
        HostMedia m = media();
        synchronized (m) {
            return m.talkStreams.remove(streamHandle) == null ? HostCloud.ERR_UNEXIST : HostCloud.OK;
        }
    }

    private static Stream stream(long handle) {
        HostMedia m = media();
        synchronized (m) {
            return m.streams.get((int) handle);
        }
    }

    @Implementation
    protected int resumePlay(long streamHandle) {
        Stream s = stream(streamHandle);
        if (s == null) {
            return HostCloud.ERR_UNEXIST;
        }
        synchronized (media()) {
            if (s.paused) {
                s.clockStart += SystemClock.uptimeMillis() - s.pausedAt;
                s.paused = false;
            }
        }
        return HostCloud.OK;
    }

    @Implementation
    protected int pausePlay(long streamHandle) {
        Stream s = stream(streamHandle);
        if (s == null) {
            return HostCloud.ERR_UNEXIST;
        }
        synchronized (media()) {
            if (!s.paused) {
                s.pausedAt = SystemClock.uptimeMillis();
                s.paused = true;
            }
        }
        return HostCloud.OK;
    }

    @Implementation
    protected int stopStream(long streamHandle) {
        Stream s = stream(streamHandle);
        if (s == null) {
            return HostCloud.ERR_UNEXIST;
        }
        if (s.recordFile != null) {
            stopLocalRecord(streamHandle);
        }
        HostMedia m = media();
        synchronized (m) {
            m.streams.remove(s.handle);
        }
        return HostCloud.OK;
    }

    /** Moves a record/cloud stream to timePoint ("yyyy-MM-dd HH:mm:ss"). */
    @Implementation
    protected int seekStream(long streamHandle, String timePoint) {
        Stream s = stream(streamHandle);
        long at = HostMedia.parseTime(timePoint);
        if (s == null || s.kind == 0 || at < 0) {
            return s == null ? HostCloud.ERR_UNEXIST : HostCloud.ERR;
        }
        synchronized (media()) {
            HostMedia.seek(s, at);
        }
        return HostCloud.OK;
    }

    /** -1 until the stream is connected (CREATE delivered); H.264 video, G.711u audio if the camera has a microphone. */
    @Implementation
    protected int getMediaDescribe(long streamHandle, MediaDescribe mediaDescribe) {
        Stream s = stream(streamHandle);
        if (s == null || !s.connected || mediaDescribe == null) {
            return HostCloud.ERR;
        }
        mediaDescribe.getVideoParamInfo().setVideoEncodeType(VideoEncodeType.H264);
        mediaDescribe.getVideoParamInfo().setVideoWidth(s.width);
        mediaDescribe.getVideoParamInfo().setVideoHeight(s.height);
        JSONArray mics = media().cloud.device(s.deviceId).optJSONArray("mics");
        boolean audio = mics != null && mics.length() > 0;
        mediaDescribe.getAudioParamInfo().setAudioEncodeType(AudioEncodeType.G711U);
        mediaDescribe.getAudioParamInfo().setSampRate(audio ? HostMedia.AUDIO_RATE : 0);
        mediaDescribe.getAudioParamInfo().setChannel(audio ? 1 : 0);
        mediaDescribe.getAudioParamInfo().setDepth(audio ? 16 : 0);
        if (s.fisheye) {
            mediaDescribe.getVideoCircleInfo().setRadius(Math.min(s.width, s.height) / 2);
            mediaDescribe.getVideoCircleInfo().setCenter1(new Point(s.width / 2, s.height / 2));
        }
        return HostCloud.OK;
    }

    // ---- decoding ----

    @Implementation
    protected long initVideoDecoder(int avCodecId) {
        HostMedia m = media();
        long h = m.nextHandle();
        synchronized (m) {
            m.decoders.put(h, 0);
        }
        return h;
    }

    @Implementation
    protected int destroyVideoDecoder(long decoderHandle) {
        HostMedia m = media();
        synchronized (m) {
            return m.decoders.remove(decoderHandle) == null ? HostCloud.ERR_UNEXIST : HostCloud.OK;
        }
    }

    @Implementation
    protected long initAudioDecoder(int avCodecId) {
        HostMedia m = media();
        long h = m.nextHandle();
        synchronized (m) {
            m.decoders.put(h, HostMedia.AUDIO_RATE);
        }
        return h;
    }

    @Implementation
    protected int destroyAudioDecoder(long decoderHandle) {
        return destroyVideoDecoder(decoderHandle);
    }

    /** The decoder's PCM comes out at sampleRate from now on. */
    @Implementation
    protected int resampleAudio(long decoderHandle, int sampleRate, int channel, int sampleFmt) {
        HostMedia m = media();
        synchronized (m) {
            if (!m.decoders.containsKey(decoderHandle) || sampleRate <= 0) {
                return HostCloud.ERR;
            }
            m.decoders.put(decoderHandle, sampleRate);
        }
        return HostCloud.OK;
    }

    /**
     * The next decoded frame, if one is due on the stream's clock: I420 planes, {width, height} in
     * wh, the frame's time (seconds since the epoch) in pts[0]. HM_ERR_TRYAGAIN while no new frame
     * is due (or the stream is paused), HM_ERR_AV_FILE_END past a recording's end.
     */
    @Implementation
    protected int getYUVFrame(long streamHandle, long decoderHandle, byte[] yBuf, byte[] uBuf, byte[] vBuf, int previousWidth, int[] wh, int[] pts) {
        HostMedia m = media();
        Stream s;
        long t;
        synchronized (m) {
            s = m.streams.get((int) streamHandle);
            if (s == null || !s.connected) {
                return HostCloud.ERR;
            }
            if (!m.decoders.containsKey(decoderHandle)) {
                return HostMedia.ERR_NOINIT;
            }
            t = HostMedia.streamTime(s);
            if (t < 0) {
                if (!s.ended) {
                    s.ended = true;
                    state(s, HostMedia.VOD_TEARDOWN, HostMedia.ERR_FILE_END);
                }
                return HostMedia.ERR_FILE_END;
            }
            long index = (s.paused ? s.pausedAt - s.clockStart : SystemClock.uptimeMillis() - s.clockStart) / HostMedia.FRAME_MS;
            if (index == s.lastFrameIndex) {
                return HostMedia.ERR_TRYAGAIN;
            }
            int ySize = s.width * s.height;
            if (yBuf == null || uBuf == null || vBuf == null || yBuf.length < ySize || uBuf.length < ySize / 4 || vBuf.length < ySize / 4) {
                return HostMedia.ERR_OVERFLOW;
            }
            s.lastFrameIndex = index;
            s.lastFrameTime = t;
            s.framesOut++;
        }
        byte[][] f = HostMedia.frame(s.width, s.height, t, s.fisheye);
        System.arraycopy(f[0], 0, yBuf, 0, f[0].length);
        System.arraycopy(f[1], 0, uBuf, 0, f[1].length);
        System.arraycopy(f[2], 0, vBuf, 0, f[2].length);
        if (wh != null && wh.length > 1) {
            wh[0] = s.width;
            wh[1] = s.height;
        }
        if (pts != null && pts.length > 0) {
            pts[0] = (int) (t / 1000);
        }
        return HostCloud.OK;
    }

    /** The camera's sound decoded: the samples due on the stream's clock since the last call. */
    private static int pcm(long streamHandle, long decoderHandle, int room, short[] out, byte[] outBytes) {
        HostMedia m = media();
        Stream s;
        int rate;
        long from;
        int n;
        synchronized (m) {
            s = m.streams.get((int) streamHandle);
            Integer r = m.decoders.get(decoderHandle);
            if (s == null || !s.connected || s.paused || r == null || r == 0) {
                return 0;
            }
            rate = r;
            long due = (SystemClock.uptimeMillis() - s.clockStart) * rate / 1000;
            from = s.audioSamplesOut;
            n = (int) Math.max(0, Math.min(room, due - from));
            s.audioSamplesOut += n;
        }
        for (int i = 0; i < n; i++) {
            short x = HostMedia.tone(from + i, rate);
            if (out != null) {
                out[i] = x;
            } else {
                outBytes[2 * i] = (byte) x;
                outBytes[2 * i + 1] = (byte) (x >> 8);
            }
        }
        return n;
    }

    /** PCM 16-bit little-endian; returns the bytes written. */
    @Implementation
    protected int getPcmFrame(long streamHandle, long decoderHandle, byte[] pcmBuff) {
        return 2 * pcm(streamHandle, decoderHandle, pcmBuff.length / 2, null, pcmBuff);
    }

    /** Returns the samples written. */
    @Implementation
    protected int getPcmFrame2(long streamHandle, long decoderHandle, short[] pcmBuff) {
        return pcm(streamHandle, decoderHandle, pcmBuff.length, pcmBuff, null);
    }

    @Implementation
    protected int getVideoFrame(long streamHandle, byte[] pFrameBuf, int[] pBufLen) {
        return stream(streamHandle) == null ? HostCloud.ERR : HostMedia.ERR_SUPPORT;
    }

    @Implementation
    protected int getAudioFrame(long streamHandle, byte[] pFrameBuf, int[] pBufLen) {
        return stream(streamHandle) == null ? HostCloud.ERR : HostMedia.ERR_SUPPORT;
    }

    // ---- talk (the phone's microphone to the camera) ----

    /** As Media passes them: (mic id, sample rate, channels, bit depth, AudioEncodeType int). */
    @Implementation
    protected int setAudioParameter(int micId, int sampleRate, int channels, int depth, int encodeType) {
        HostMedia m = media();
        synchronized (m) {
            HostCloud.put(m.audioParams, "micId", micId);
            HostCloud.put(m.audioParams, "sampleRate", sampleRate);
            HostCloud.put(m.audioParams, "channels", channels);
            HostCloud.put(m.audioParams, "depth", depth);
            HostCloud.put(m.audioParams, "encodeType", encodeType);
        }
        return HostCloud.OK;
    }

    /** (mic id, samples, count): sent to every camera with a talk stream open. */
    @Implementation
    protected int writeAudioFrame(int micId, short[] pcmData, int dataSize) {
        int n = Math.min(dataSize, pcmData.length);
        byte[] b = new byte[2 * n];
        for (int i = 0; i < n; i++) {
            b[2 * i] = (byte) pcmData[i];
            b[2 * i + 1] = (byte) (pcmData[i] >> 8);
        }
        return media().talkIn(b, b.length) > 0 ? HostCloud.OK : HostCloud.ERR;
    }

    @Implementation
    protected int writeAudioFrame2(int micId, byte[] pcmData, int dataSize) {
        return media().talkIn(pcmData, Math.min(dataSize, pcmData.length)) > 0 ? HostCloud.OK : HostCloud.ERR;
    }

    // ---- local record ----

    /** Records the stream to fileName (created now; its frames are written at stop). */
    @Implementation
    protected int startLocalRecord(long streamHandle, String fileName) {
        Stream s = stream(streamHandle);
        long t = s == null ? -1 : HostMedia.streamTime(s);
        if (s == null || !s.connected || s.recordFile != null || fileName == null || t < 0) {
            return HostCloud.ERR;
        }
        try {
            HostMedia.write(new File(fileName), new byte[0], false);
        } catch (IOException e) {
            return HostCloud.ERR;
        }
        s.recordFile = fileName;
        s.recordFrom = t;
        return HostCloud.OK;
    }

    /** Writes the recorded span (one JPEG per second of it, at least one) and closes the file. */
    @Implementation
    protected int stopLocalRecord(long streamHandle) {
        Stream s = stream(streamHandle);
        if (s == null || s.recordFile == null) {
            return HostCloud.ERR;
        }
        long to = HostMedia.streamTime(s);
        byte[] clip = HostMedia.clip(s.width, s.height, s.recordFrom, to < 0 ? s.lastFrameTime : to, s.fisheye);
        String file = s.recordFile;
        s.recordFile = null;
        try {
            HostMedia.write(new File(file), clip, false);
        } catch (IOException e) {
            return HostCloud.ERR;
        }
        return HostCloud.OK;
    }

    // ---- pictures ----

    private static int[] sdSize(String deviceId, int channel) {
        JSONObject d = media().cloud.device(deviceId);
        JSONObject cam = d == null ? null : HostMedia.camera(d, channel);
        return cam == null ? new int[]{640, 360} : HostMedia.size(cam, 1);
    }

    private static boolean fisheye(String deviceId, int channel) {
        JSONObject d = media().cloud.device(deviceId);
        JSONObject cam = d == null ? null : HostMedia.camera(d, channel);
        return cam != null && cam.optInt("lensType") == 1;
    }

    /** A picture of what the camera sees now (its SD stream size), as a JPEG. */
    @Implementation
    protected int getLiveStreamImage(String deviceId, int channelNo, int streamType) {
        HostMedia m = media();
        int req = m.cloud.nextReqId();
        boolean ok = m.online(deviceId) && HostMedia.camera(m.cloud.device(deviceId), channelNo) != null;
        long now = HostMedia.wallMillis();
        post(() -> {
            byte[] jpeg = null;
            if (ok) {
                int[] wh = sdSize(deviceId, channelNo);
                jpeg = HostMedia.jpeg(wh[0], wh[1], now, fisheye(deviceId, channelNo));
            }
            HostMedia.callMedia("onGetImage", int.class, req, byte[].class, jpeg, int.class, ok ? HostCloud.OK : HostMedia.ERR_NET_CONNECT);
        });
        return req;
    }

    private static JSONObject event(String deviceId, String... ids) {
        JSONObject d = media().cloud.device(deviceId);
        JSONArray a = d == null ? null : d.optJSONArray("events");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject e = a.optJSONObject(i);
            for (String id : ids) {
                if (id != null && !id.isEmpty() && (id.equals(e.optString("eventId")) || id.equals(e.optString("picture")))) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The picture of a camera's event (from its SD card), by local or cloud event id. */
    @Implementation
    protected int getRecordEventImage(String deviceId, String localEid, String cloudEid) {
        HostMedia m = media();
        int req = m.cloud.nextReqId();
        JSONObject e = m.online(deviceId) ? event(deviceId, localEid, cloudEid) : null;
        int err = !m.online(deviceId) ? HostMedia.ERR_NET_CONNECT : e == null ? HostCloud.ERR_UNEXIST : HostCloud.OK;
        post(() -> {
            byte[] jpeg = null;
            if (e != null) {
                int ch = e.optInt("channel");
                int[] wh = sdSize(deviceId, ch);
                jpeg = HostMedia.jpeg(wh[0], wh[1], HostMedia.parseTime(e.optString("time")), fisheye(deviceId, ch));
            }
            HostMedia.callMedia("onGetImage", int.class, req, byte[].class, jpeg, int.class, err);
        });
        return req;
    }

    /**
     * An event's pictures from the cloud, as a file: a 4-byte count, then per picture a 4-byte
     * length and the JPEG (little-endian ints); one picture per second of the event (at least one,
     * at most ten). The answer names the file.
     */
    @Implementation
    protected int getCloudEventImage(String deviceId, String eventId) {
        HostMedia m = media();
        int req = m.cloud.nextReqId();
        JSONObject e = m.cloud.myDevice(deviceId) != null && m.eventStorage(deviceId) ? event(deviceId, eventId) : null;
        int err = m.cloud.myDevice(deviceId) == null ? HostCloud.ERR_UNEXIST
                : !m.eventStorage(deviceId) ? HostCloud.ERR_AUTHORITY : e == null ? HostCloud.ERR_UNEXIST : HostCloud.OK;
        post(() -> {
            synchronized (m) {
                if (m.cancelledImages.remove((Integer) req)) {
                    return;
                }
            }
            String path = "";
            int code = err;
            if (e != null) {
                int ch = e.optInt("channel");
                int[] wh = sdSize(deviceId, ch);
                long t = HostMedia.parseTime(e.optString("time"));
                int count = Math.max(1, Math.min(10, e.optInt("duration")));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(count);
                out.write(count >> 8);
                out.write(count >> 16);
                out.write(count >> 24);
                for (int i = 0; i < count; i++) {
                    byte[] j = HostMedia.jpeg(wh[0], wh[1], t + i * 1000L, fisheye(deviceId, ch));
                    out.write(j.length);
                    out.write(j.length >> 8);
                    out.write(j.length >> 16);
                    out.write(j.length >> 24);
                    out.write(j, 0, j.length);
                }
                File f = new File(m.cacheDir(), "cloudimage/" + deviceId + "_" + e.optString("eventId") + ".dat");
                try {
                    HostMedia.write(f, out.toByteArray(), false);
                    path = f.getAbsolutePath();
                } catch (IOException x) {
                    code = HostCloud.ERR;
                }
            }
            HostMedia.callMedia("onGetCloudImage", int.class, req, String.class, path, int.class, code);
        });
        return req;
    }

    /** Drops the answer of a picture request still pending. */
    @Implementation
    protected int cancelGetCloudEventImage(int requestId) {
        HostMedia m = media();
        synchronized (m) {
            m.cancelledImages.add(requestId);
        }
        return HostCloud.OK;
    }

    // ---- events ----

    private static ArrayList<Event> events(String deviceId, String day, boolean cloud) {
        ArrayList<Event> list = new ArrayList<>();
        JSONObject d = media().cloud.device(deviceId);
        JSONArray a = d == null ? null : d.optJSONArray("events");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject e = a.optJSONObject(i);
            if (e.optString("time").startsWith(day)) {
                found.add(e);
            }
        }
        found.sort((x, y) -> y.optString("time").compareTo(x.optString("time")));
        for (JSONObject e : found) {
            Event ev = new Event();
            ExtendedProperties p = new ExtendedProperties();
            ev.setDeviceId(deviceId);
            ev.setEventType(e.has("presenceType") ? 2 : 1);
            ev.setCreateTime(e.optString("time"));
            long t = HostMedia.parseTime(e.optString("time"));
            ev.setEndTime(HostMedia.format(t + e.optInt("duration") * 1000L, "yyyy-MM-dd HH:mm:ss"));
            ev.setCloudEid(e.optString("eventId"));
            ev.setLocalEid(e.optString("eventId"));
            ev.setCloudImageFileId(cloud ? e.optString("picture") : "");
            p.setDACType(e.optInt("dacType"));
            p.setDACId(e.optLong("dacId"));
            p.setPresenceType(e.optInt("presenceType"));
            p.setDuration(e.optInt("duration"));
            ev.setExtendedProperties(p);
            list.add(ev);
        }
        return list;
    }

    /** The days from `from` (yyyy-MM-dd) on with at least one time in times. */
    private static ArrayList<CalendarInfo> days(List<String> times, String from) {
        TreeSet<String> set = new TreeSet<>();
        for (String t : times) {
            if (t.length() >= 10 && t.substring(0, 10).compareTo(from) >= 0) {
                set.add(t.substring(0, 10));
            }
        }
        ArrayList<CalendarInfo> list = new ArrayList<>();
        for (String day : set) {
            CalendarInfo c = new CalendarInfo();
            c.setDay(day);
            list.add(c);
        }
        return list;
    }

    private static List<String> eventTimes(String deviceId) {
        List<String> times = new ArrayList<>();
        JSONObject d = media().cloud.device(deviceId);
        JSONArray a = d == null ? null : d.optJSONArray("events");
        for (int i = 0; a != null && i < a.length(); i++) {
            times.add(a.optJSONObject(i).optString("time"));
        }
        return times;
    }

    private static String day(String timePoint) {
        return timePoint == null ? "" : timePoint.trim().length() >= 10 ? timePoint.trim().substring(0, 10) : timePoint.trim();
    }

    private static int cloudEventErr(String deviceId) {
        HostMedia m = media();
        return m.cloud.myDevice(deviceId) == null ? HostCloud.ERR_UNEXIST : m.eventStorage(deviceId) ? HostCloud.OK : HostCloud.ERR_AUTHORITY;
    }

    private static int localErr(String deviceId) {
        HostMedia m = media();
        return m.reachable(deviceId) == null ? HostCloud.ERR_UNEXIST : m.online(deviceId) ? HostCloud.OK : HostMedia.ERR_NET_CONNECT;
    }

    /** The days from timePoint on with events stored in the cloud (event storage in effect). */
    @Implementation
    protected int getCloudEventCalender(String deviceId, String timePoint) {
        int req = media().cloud.nextReqId();
        int err = cloudEventErr(deviceId);
        ArrayList<CalendarInfo> list = err == 0 ? days(eventTimes(deviceId), day(timePoint)) : new ArrayList<>();
        post(() -> HostMedia.callMedia("onGetCloudEventCalendar", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    /** The cloud's events of one day (yyyy-MM-dd), newest first. */
    @Implementation
    protected int getCloudEventList(String deviceId, String eventParam) {
        int req = media().cloud.nextReqId();
        int err = cloudEventErr(deviceId);
        ArrayList<Event> list = err == 0 ? events(deviceId, day(eventParam), true) : new ArrayList<>();
        post(() -> HostMedia.callMedia("onGetCloudEventList", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    /** The days from timePoint on with events on the camera's SD card (the camera must answer). */
    @Implementation
    protected int getLocalEventCalender(String deviceId, String timePoint) {
        int req = media().cloud.nextReqId();
        int err = localErr(deviceId);
        ArrayList<CalendarInfo> list = err == 0 ? days(eventTimes(deviceId), day(timePoint)) : new ArrayList<>();
        post(() -> HostMedia.callMedia("onGetLocalEventCalendar", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    @Implementation
    protected int getLocalEventList(String deviceId, String eventParam) {
        int req = media().cloud.nextReqId();
        int err = localErr(deviceId);
        ArrayList<Event> list = err == 0 ? events(deviceId, day(eventParam), false) : new ArrayList<>();
        post(() -> HostMedia.callMedia("onGetLocalEventList", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    // ---- recordings ----

    private static List<String> spanDays(List<long[]> spans) {
        List<String> times = new ArrayList<>();
        for (long[] s : spans) {
            for (long t = s[0]; t <= s[1]; t += 86400000L) {
                times.add(HostMedia.format(t, "yyyy-MM-dd"));
            }
            times.add(HostMedia.format(s[1], "yyyy-MM-dd"));
        }
        return times;
    }

    private static ArrayList<MediaSlice> slices(List<long[]> spans, long from, long to, int max) {
        ArrayList<MediaSlice> list = new ArrayList<>();
        for (long[] s : spans) {
            if (s[1] > from && s[0] < to && list.size() < max) {
                MediaSlice m = new MediaSlice();
                m.setStartTime(HostMedia.format(s[0], "yyyy-MM-dd HH:mm:ss"));
                m.setEndTime(HostMedia.format(s[1], "yyyy-MM-dd HH:mm:ss"));
                list.add(m);
            }
        }
        return list;
    }

    private static int cloudRecordErr(String deviceId) {
        HostMedia m = media();
        return m.cloud.myDevice(deviceId) == null ? HostCloud.ERR_UNEXIST : m.cloudStorage(deviceId) ? HostCloud.OK : HostCloud.ERR_AUTHORITY;
    }

    /** The days of timePoint's month with SD-card recordings of the channel. */
    @Implementation
    protected int getRecordCalendar(String deviceId, int channelNo, String timePoint) {
        int req = media().cloud.nextReqId();
        int err = localErr(deviceId);
        String month = day(timePoint).length() >= 7 ? day(timePoint).substring(0, 7) : "";
        ArrayList<CalendarInfo> list = new ArrayList<>();
        if (err == 0) {
            for (CalendarInfo c : days(spanDays(HostMedia.spans(media().cloud.device(deviceId), "sdRecords", channelNo)), month + "-01")) {
                if (c.getDay().startsWith(month)) {
                    list.add(c);
                }
            }
        }
        post(() -> HostMedia.callMedia("onRecordCalendar", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    /** SD-card recordings of the channel from timePoint to the end of its day, at most pageSize. */
    @Implementation
    protected int getRecordMediaSliceList(String deviceId, int channelNo, String timePoint, int pageSize) {
        int req = media().cloud.nextReqId();
        int err = localErr(deviceId);
        long from = HostMedia.parseTime(timePoint);
        long dayEnd = HostMedia.parseTime(day(timePoint)) + 86400000L;
        ArrayList<MediaSlice> list = err == 0 && from >= 0
                ? slices(HostMedia.spans(media().cloud.device(deviceId), "sdRecords", channelNo), from, dayEnd, pageSize > 0 ? pageSize : Integer.MAX_VALUE)
                : new ArrayList<>();
        int code = err == 0 && from < 0 ? HostCloud.ERR : err;
        post(() -> HostMedia.callMedia("onRecordSliceList", int.class, req, ArrayList.class, list, int.class, code));
        return req;
    }

    /** The days from timePoint on with cloud recordings (a cloud package in effect). */
    @Implementation
    protected int getCloudCalendar(String deviceId, int channelNo, String timePoint) {
        int req = media().cloud.nextReqId();
        int err = cloudRecordErr(deviceId);
        ArrayList<CalendarInfo> list = err == 0
                ? days(spanDays(HostMedia.spans(media().cloud.device(deviceId), "cloudRecords", channelNo)), day(timePoint))
                : new ArrayList<>();
        post(() -> HostMedia.callMedia("onCloudCalendar", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    /** The cloud recordings of the channel on a day (yyyy-MM-dd). */
    @Implementation
    protected int getCloudMediaSliceList(String deviceId, int channelNo, String timePoint) {
        int req = media().cloud.nextReqId();
        int err = cloudRecordErr(deviceId);
        long from = HostMedia.parseTime(day(timePoint));
        ArrayList<MediaSlice> list = err == 0 && from >= 0
                ? slices(HostMedia.spans(media().cloud.device(deviceId), "cloudRecords", channelNo), from, from + 86400000L, Integer.MAX_VALUE)
                : new ArrayList<>();
        post(() -> HostMedia.callMedia("onCloudSliceList", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    /**
     * Time-axis thumbnails of a day: a directory with one small JPEG per recorded minute, named
     * yyyyMMdd_HHmmss_pts.jpg (pts: seconds since the epoch); urls[0] is set to the directory
     * before the common-request answer.
     */
    private static int timeAxis(String deviceId, int channel, String timePoint, String[] urls, boolean cloud) {
        HostMedia m = media();
        int req = m.cloud.nextReqId();
        int err = cloud ? cloudRecordErr(deviceId) : localErr(deviceId);
        long from = HostMedia.parseTime(day(timePoint));
        List<long[]> spans = err == 0 && from >= 0
                ? HostMedia.spans(m.cloud.device(deviceId), cloud ? "cloudRecords" : "sdRecords", channel) : new ArrayList<>();
        String callback = cloud ? "onCloudCommonRequest" : "onRecordCommonRequest";
        post(() -> {
            int code = err == 0 && from < 0 ? HostCloud.ERR : err;
            if (code == 0) {
                File dir = new File(m.cacheDir(), "timeaxis/" + (cloud ? "cloud_" : "record_") + deviceId + "_" + channel + "_" + HostMedia.format(from, "yyyyMMdd"));
                boolean fish = fisheye(deviceId, channel);
                try {
                    for (long[] s : spans) {
                        for (long t = Math.max(s[0], from) / 60000 * 60000; t <= s[1] && t < from + 86400000L; t += 60000) {
                            File f = new File(dir, HostMedia.format(t, "yyyyMMdd_HHmmss") + "_" + (t / 1000) + ".jpg");
                            HostMedia.write(f, HostMedia.jpeg(160, fish ? 160 : 90, t, fish), false);
                        }
                    }
                    dir.mkdirs();
                    if (urls != null && urls.length > 0) {
                        urls[0] = dir.getAbsolutePath();
                    }
                } catch (IOException x) {
                    code = HostCloud.ERR;
                }
            }
            HostMedia.callMedia(callback, int.class, req, int.class, code);
        });
        return req;
    }

    @Implementation
    protected int getRecordTimeAxisIcon(String deviceId, int channelNo, String timePoint, String[] urls) {
        return timeAxis(deviceId, channelNo, timePoint, urls, false);
    }

    @Implementation
    protected int getCloudTimeAxisIcon(String deviceId, int channelNo, String timePoint, String[] urls) {
        return timeAxis(deviceId, channelNo, timePoint, urls, true);
    }

    // ---- downloads ----

    /**
     * A clip of seconds from startTime, written to savePath in ten parts, each reported as
     * onVideoDownloadProgress(task, bytes written, bytes in all). 0 when no recording covers
     * startTime (or the camera / cloud package is not there).
     */
    private static long download(String deviceId, int channel, String startTime, int seconds, String savePath, boolean cloud) {
        HostMedia m = media();
        int err = cloud ? cloudRecordErr(deviceId) : localErr(deviceId);
        long from = HostMedia.parseTime(startTime);
        long[] span = null;
        for (long[] s : HostMedia.spans(m.cloud.device(deviceId), cloud ? "cloudRecords" : "sdRecords", channel)) {
            if (from >= s[0] && from <= s[1]) {
                span = s;
            }
        }
        if (err != 0 || span == null || savePath == null || seconds <= 0) {
            return 0;
        }
        JSONObject cam = HostMedia.camera(m.cloud.device(deviceId), channel);
        if (cam == null) {
            return 0;
        }
        int[] wh = HostMedia.size(cam, cam.optInt("recordStreamType"));
        long to = Math.min(span[1], from + (seconds - 1) * 1000L);
        long task = m.nextTask();
        synchronized (m) {
            m.downloads.put(task, true);
        }
        File file = new File(savePath);
        boolean fish = cam.optInt("lensType") == 1;
        post(() -> part(m, task, file, HostMedia.clip(wh[0], wh[1], from, to, fish), 0));
        return task;
    }

    private static void part(HostMedia m, long task, File file, byte[] clip, int part) {
        synchronized (m) {
            if (!Boolean.TRUE.equals(m.downloads.get(task))) {
                return;
            }
        }
        int from = clip.length * part / 10;
        int to = clip.length * (part + 1) / 10;
        try {
            byte[] chunk = new byte[to - from];
            System.arraycopy(clip, from, chunk, 0, chunk.length);
            HostMedia.write(file, chunk, part > 0);
        } catch (IOException e) {
            synchronized (m) {
                m.downloads.remove(task);
            }
            HostMedia.callMedia("onVideoDownloadProgress", long.class, task, int.class, from, int.class, clip.length);
            return;
        }
        HostMedia.callMedia("onVideoDownloadProgress", long.class, task, int.class, to, int.class, clip.length);
        if (part < 9) {
            m.cloud.post(() -> part(m, task, file, clip, part + 1));
        } else {
            synchronized (m) {
                m.downloads.remove(task);
            }
        }
    }

    private static int cancel(long taskId) {
        HostMedia m = media();
        synchronized (m) {
            return m.downloads.remove(taskId) == null ? HostCloud.ERR_UNEXIST : HostCloud.OK;
        }
    }

    @Implementation
    protected long downloadRecordMedia(String deviceId, int channelNo, String startTime, int seconds, String savePath) {
        return download(deviceId, channelNo, startTime, seconds, savePath, false);
    }

    @Implementation
    protected int cancelRecordDownload(long taskId) {
        return cancel(taskId);
    }

    @Implementation
    protected long downloadCloudMedia(String deviceId, int channelNo, String startTime, int seconds, String savePath) {
        return download(deviceId, channelNo, startTime, seconds, savePath, true);
    }

    @Implementation
    protected int cancelCloudDownload(long taskId) {
        return cancel(taskId);
    }
}
