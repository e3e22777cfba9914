// Stand-in for the native camera/cloud library (not the library itself): AudioDevice's native
// audio engine, which moves sound through AudioDevice's direct buffers and its private
// playAudio / recordAudio.
package com.ixvevan.client.host;

import com.ixvevan.client.audio.AudioDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

/**
 * Playing: putPlayData2/putPlayData copy the PCM (16-bit little-endian) into _playBuffer and call
 * playAudio(bytes) for each buffer-full, which writes it to the AudioTrack. Recording:
 * getAecData2/getAecData call recordAudio(bytes) for each buffer-full, which reads the AudioRecord
 * into _recBuffer, and hand the samples back (no echo to cancel here: they pass unchanged), paced
 * as a microphone delivers them (real time at audioRecordSampleRate). The engine runs on the
 * caller's thread (AudioDevice's own receive and send threads).
 */
@Implements(value = AudioDevice.class, isInAndroidSdk = false)
public class ShadowAudioDevice {

    @RealObject
    private AudioDevice real;

    private boolean started;
    private boolean playing;
    private boolean recording;
    private long micClock;

    private ByteBuffer buffer(String name) {
        return ReflectionHelpers.getField(real, name);
    }

    @Implementation
    protected int init() {
        return HostCloud.OK;
    }

    @Implementation
    protected int destroy() {
        started = false;
        playing = false;
        recording = false;
        return HostCloud.OK;
    }

    @Implementation
    protected int start(boolean play, boolean rec) {
        started = true;
        playing = play;
        recording = rec;
        micClock = 0;
        return HostCloud.OK;
    }

    @Implementation
    protected int stop() {
        started = false;
        playing = false;
        recording = false;
        return HostCloud.OK;
    }

    @Implementation
    protected int startPlay() {
        playing = true;
        return HostCloud.OK;
    }

    @Implementation
    protected int stopPlay() {
        playing = false;
        return HostCloud.OK;
    }

    @Implementation
    protected int startRecord() {
        recording = true;
        micClock = 0;
        return HostCloud.OK;
    }

    @Implementation
    protected int stopRecord() {
        recording = false;
        return HostCloud.OK;
    }

    /** Plays count samples; returns what playAudio last returned (-2 while playing is off). */
    @Implementation
    protected int putPlayData2(short[] data, int count) {
        byte[] b = new byte[2 * Math.min(count, data.length)];
        for (int i = 0; i < b.length / 2; i++) {
            b[2 * i] = (byte) data[i];
            b[2 * i + 1] = (byte) (data[i] >> 8);
        }
        return play(b, b.length);
    }

    @Implementation
    protected int putPlayData(byte[] data, int length) {
        return play(data, Math.min(length, data.length));
    }

    private int play(byte[] pcm, int length) {
        if (!started || !playing) {
            return -2;
        }
        ByteBuffer buf = buffer("_playBuffer");
        int ret = 0;
        for (int off = 0; off < length; off += buf.capacity()) {
            int n = Math.min(buf.capacity(), length - off);
            buf.rewind();
            for (int i = 0; i < buf.capacity(); i++) {
                buf.put(i, i < n ? pcm[off + i] : 0);
            }
            ret = (Integer) HostCloud.call(real, "playAudio", int.class, n);
            HostMedia m = HostMedia.get();
            synchronized (m) {
                m.played += n / 2;
            }
        }
        return ret;
    }

    /** length samples from the microphone, once they have been captured; 0 while recording is off. */
    @Implementation
    protected int getAecData2(short[] out, int length) {
        byte[] b = new byte[2 * Math.min(length, out.length)];
        int got = record(b);
        for (int i = 0; i < got / 2; i++) {
            out[i] = (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8));
        }
        return got / 2;
    }

    /** length bytes from the microphone; returns the bytes got. */
    @Implementation
    protected int getAecData(byte[] out, int length) {
        byte[] b = new byte[Math.min(length, out.length)];
        int got = record(b);
        System.arraycopy(b, 0, out, 0, got);
        return got;
    }

    private int record(byte[] out) {
        if (!started || !recording) {
            return 0;
        }
        int rate = ReflectionHelpers.getField(real, "audioRecordSampleRate");
        long now = HostMedia.wallMillis();
        long due = (micClock == 0 || now - micClock > 1000 ? now : micClock) + (out.length / 2) * 1000L / rate;
        try {
            while ((now = HostMedia.wallMillis()) < due) {
                Thread.sleep(due - now);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        micClock = due;
        ByteBuffer buf = buffer("_recBuffer");
        for (int off = 0; off < out.length; off += buf.capacity()) {
            int n = Math.min(buf.capacity(), out.length - off);
            int r = (Integer) HostCloud.call(real, "recordAudio", int.class, n);
            if (r == -2) {
                return off;
            }
            for (int i = 0; i < n; i++) {
                out[off + i] = buf.get(i);
            }
        }
        return out.length;
    }
}
