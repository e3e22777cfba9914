/*
 * Connects Android audio hardware to the SDK's media layer for live listening and two-way talk,
 * through a single shared instance. setParam sets the codec and builds an 8 kHz mono 16-bit
 * recorder and player. initWorkMode then starts native processing and two worker threads, and the
 * resume/pause methods switch playback and capture through shared flags. The receive thread pulls
 * decoded samples for the live stream and hands them to native code. The send thread pulls
 * 320-sample microphone frames from native code, uploads them and reports a level to a callback.
 * releaseAudio stops the threads and frees the devices, and destroyAudio drops the singleton.
 */
package com.ixvevan.client.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.bean.AudioParamInfo;
import com.ixvevan.client.constant.AudioEncodeType;
import com.ixvevan.client.internal.HmLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioDevice {
    private final String TAG = AudioDevice.class.getSimpleName();

    /**
     * Loop condition for both worker threads; releaseAudio and destroyAudio clear it so their
     * loops end.
     */
    private boolean isWorking = false;
    /**
     * 静态变量
     */
    private static AudioDevice instance;

    private int _bufferedRecSamples = 0;
    /**
     * Estimate of samples written to the AudioTrack but not yet played; playAudio keeps it and
     * resumeAudioPlay resets it.
     */
    private int _bufferedPlaySamples = 0;
    /**
     * Last playback head position seen by playAudio, used to count samples played since the
     * previous write.
     */
    private int _playPosition = 0;

    private AudioRecord audioRecord = null;
    private AudioTrack audioPlay = null;

    private Thread recvThread;
    private Thread sendThread;

    private String deviceId;
    private long liveStreamId;
    /**
     * Zero means no talk stream is open; pauseAudioRecord and releaseAudio stop it only when
     * nonzero.
     */
    private long revStreamId; // 对讲流

    /**
     * The same id goes to setAudioParameter and writeRevAudioStreamData, so codec setup and upload
     * refer to one microphone id.
     */
    private int micId = 0;// 默认

    private static final int AUDIOPLAYSAMPLERATE = 8000;

    private int audioRecordSampleRate = 8000;

    private Media media;
    Context context;

    private ByteBuffer _playBuffer;
    private ByteBuffer _recBuffer;
    private byte[] _tempBufPlay;
    private byte[] _tempBufRec;

    private int[] frameInfo = new int[3];
    /**
     * Copy-on-write list, so the receive thread iterates a snapshot while setParamOthers and
     * releaseStreamIds change it from other threads.
     */
    private List<Long> streamIds = new CopyOnWriteArrayList<>();

    private AudioDevice(Context context) {
        this.context = context;
        // Direct buffers can be addressed from native code without copying; 2048 bytes matches
        // _tempBufPlay, so get() in playAudio fills the array exactly.
        _playBuffer = ByteBuffer.allocateDirect(2048);
        // 2 bytes per sample × 8000 samples/s × 20 ms = 320 bytes, one 20 ms frame of 160 samples.
        _recBuffer = ByteBuffer.allocateDirect(2 * audioRecordSampleRate * 20 / 1000);
        _tempBufPlay = new byte[2048];
        _tempBufRec = new byte[2 * audioRecordSampleRate * 20 / 1000];

        init();
    }

    /**
     * Creates the instance lazily; the Context from the first call is kept, and later contexts are
     * ignored until destroyAudio clears the instance.
     */
    public static AudioDevice getAudioDevice(Context context) {
        if (instance == null) {
            instance = new AudioDevice(context);
        }
        return instance;
    }

    /**
     * Must run before initWorkMode and resumeAudioRecord, which use the media, player and recorder
     * set up here; a device that fails to build stays null.
     */
    public void setParam(long liveStreamId, String deviceId) {
        this.liveStreamId = liveStreamId;
        this.deviceId = deviceId;

        media = HmSDK.getInstance().getMedia();

        // 通过命令设置
        media.setAudioParameter(micId, new AudioParamInfo(AudioEncodeType.G711U, AUDIOPLAYSAMPLERATE, 1, 16));

        creatAudioRecord();

        // 播放
        createTracker();

        // 设置合适的音量
        initAudioVolume();
    }

    /**
     * Adds a stream id only once; the receive thread reads audio from every listed id except the
     * live stream.
     */
    public void setParamOthers(long streamId) {
        if (!streamIds.contains(streamId)) {
            streamIds.add(streamId);
        }
    }

    public void releaseStreamIds() {
        streamIds.clear();
    }

    /**
     * 初始化默认工作状态
     *
     * @param play
     * @param record
     */
    public void initWorkMode(boolean play, boolean record) {
        HmLog.i(TAG, "init work mode,isplay:" + play + ",isRecord:" + record);

        isPlayAudio = play;
        isRecordAudio = record;

        try {
            // 启动线程,并且设置初始状态
            isWorking = true;
            // Native start always gets play on and record off, whatever the arguments; native
            // recording starts only through resumeAudioRecord's startRecord call.
            start(true, false);
            if (isPlayAudio) {
                audioPlay.play();
                startPlay();
            }
        } catch (Exception e) {
            // 此处不能离开
        }

        // Exceptions above, such as a null audioPlay when the track could not be built, are
        // swallowed, so the worker threads are still started here.
        initThread();
    }

    private void initAudioVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Caps the music volume at 80% of its maximum and only lowers it. With a maximum of 15,
        // playVolume is 12, so a current 14 becomes 12 while a current 10 is left alone.
        int playVolume = (int) (maxVolume * 0.8);

        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        HmLog.i(TAG, "vol cur:" + curVolume + ",max:" + maxVolume);

        if (curVolume > playVolume)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, playVolume, 0);
    }

    private boolean isPlayAudio = false;

    public void resumeAudioPlay() {

        HmLog.i(TAG, "resumeAudioPlay");

        // Acts only while paused; the backlog resets because pauseAudioPlay flushed the track.
        // With no track the flag stays false.
        if (!isPlayAudio) {
            _bufferedPlaySamples = 0;
            if (audioPlay != null) {
                audioPlay.play();
                isPlayAudio = true;
                startPlay();
            }
        }
    }

    public void pauseAudioPlay() {
        HmLog.i(TAG, "pauseAudioPlay");

        if (isPlayAudio) {
            if (audioPlay != null) {
                // The flag is cleared first, so the receive thread and playAudio stop feeding data
                // before native playback stops. The flush after the pause discards audio still
                // queued in the track.
                isPlayAudio = false;
                stopPlay();
                audioPlay.pause();
                audioPlay.flush();
            }
        }
    }

    private boolean isRecordAudio = false;

    /**
     * media is dereferenced to open the talk stream, so setParam must have run. The returned id is
     * kept for pauseAudioRecord and releaseAudio.
     */
    public void resumeAudioRecord() {

        if (audioRecord != null) {
            audioRecord.startRecording();
        }

        isRecordAudio = true;
        startRecord();

        // 开启对讲
        revStreamId = media.startRevStream(deviceId);
    }

    public void pauseAudioRecord() {
        HmLog.i(TAG, "pauseAudioRecord");

        isRecordAudio = false;
        if (null != intercomProgressCallback) {
            // -2 signals that recording stopped; levels sent by the send thread are never
            // negative.
            intercomProgressCallback.onProgressChange(-2);
        }
        stopRecord();

        if (audioRecord != null) {
            audioRecord.stop();
        }

        if (revStreamId != 0) {
            media.stopRevStream(revStreamId);
            revStreamId = 0;
        }

    }

    /**
     * 释放音频资源
     */
    public void releaseAudio() {

        HmLog.i(TAG, "releaseAudio");

        // Clearing the flags makes each thread's loop condition fail. interrupt wakes a thread in
        // Thread.sleep so it exits through its catch, and join waits for it before the track and
        // recorder are released.
        isWorking = false;
        isPlayAudio = false;
        isRecordAudio = false;

        stop();

        if (recvThread != null && recvThread.isAlive()) {
            recvThread.interrupt();
            try {
                recvThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            recvThread = null;
        }

        if (sendThread != null && sendThread.isAlive()) {
            sendThread.interrupt();
            try {
                sendThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendThread = null;
        }

        if (audioPlay != null) {
            audioPlay.release();
            audioPlay = null;
        }

        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }

        if (revStreamId != 0) {
            media.stopRevStream(revStreamId);
            revStreamId = 0;
        }

    }

    /**
     * 注销
     */
    public void destroyAudio() {

        // Only drops references and clears the singleton, so the next getAudioDevice builds a
        // fresh instance; the recorder, track and threads are freed by releaseAudio.
        isWorking = false;
        isPlayAudio = false;
        isRecordAudio = false;

        recvThread = null;
        sendThread = null;
        audioPlay = null;
        audioRecord = null;
        instance = null;

        destroy();
    }

    private void creatAudioRecord() {
        // 创建AudioRecord对象
        int recordBufSize = AudioRecord.getMinBufferSize(audioRecordSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (recordBufSize == AudioRecord.ERROR_BAD_VALUE || recordBufSize == AudioRecord.ERROR) {
            HmLog.i(TAG, "AudioRecord getMinBufferSize fail!");
        } else {

            // Rounds the minimum size up to a multiple of 4096 bytes: 640 becomes 4096, 4096 stays
            // 4096 and 5000 becomes 8192.
            int size = recordBufSize % 4096 != 0 ? (recordBufSize / 4096 + 1) * 4096 : recordBufSize;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, audioRecordSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size); // 录制通道：单声道,16位
            } catch (Exception e) {
                HmLog.i(TAG, "init audio record fail:" + e.getMessage());
                return;
            }

            // A recorder that failed to initialise is released and left null, which the resume,
            // pause and release methods check for.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
            }
        }
    }


    // 创建AudioTrack对象
    private void createTracker() {
        int playBufSize = AudioTrack.getMinBufferSize(AUDIOPLAYSAMPLERATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (playBufSize == AudioTrack.ERROR_BAD_VALUE || playBufSize == AudioTrack.ERROR) {
            HmLog.i(TAG, "AudioTrack getMinBufferSize fail!");
        } else {
            try {
                audioPlay = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIOPLAYSAMPLERATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, playBufSize, AudioTrack.MODE_STREAM);
            } catch (Exception e) {
                HmLog.i(TAG, "init audio play fail:" + e.getMessage());
                return;
            }

            // As with the recorder, an uninitialised track is released and left null, so
            // resumeAudioPlay and pauseAudioPlay skip it.
            if (audioPlay.getState() != AudioTrack.STATE_INITIALIZED) {
                audioPlay.release();
                audioPlay = null;
            }
        }
    }


    /**
     * Writes sizeInBytes bytes from the play buffer to the track and updates the backlog. Returns
     * -2 while playback is off and -1 on a short write. Otherwise it returns the backlog in
     * samples when not recording and 0 when recording. After a logged exception it returns 0.
     */
    private int playAudio(int sizeInBytes) {
        int ret = 0;

        try {
            if (!isPlayAudio) {
                ret = -2;
                return ret;
            }

            _playBuffer.get(_tempBufPlay);
            int nativeBufferSize = audioPlay.write(_tempBufPlay, 0, sizeInBytes);
            _playBuffer.rewind();

            // Written bytes are halved to get 16-bit samples, then the samples played since the
            // last call are subtracted. Writing 320 bytes adds 160; a head moving from 1000 to
            // 1100 removes 100, leaving 60 more buffered.
            _bufferedPlaySamples += (nativeBufferSize >> 1);

            int pos = audioPlay.getPlaybackHeadPosition();
            // A smaller head position resets the reference to 0, so the played-sample difference
            // is never negative.
            if (pos < _playPosition) {
                _playPosition = 0;
            }
            _bufferedPlaySamples -= (pos - _playPosition);
            _playPosition = pos;

            if (!isRecordAudio) {
                ret = _bufferedPlaySamples;
            }

            if (nativeBufferSize != sizeInBytes) {
                return -1;
            }

        } catch (Exception e) {
            HmLog.i(TAG, "playAudio err:" + e.getMessage());
        }

        return ret;
    }

    /**
     * Reads sizeInBytes bytes of microphone PCM and copies the whole 320-byte array into the
     * record buffer from its start. Returns -2 while recording is off and -1 on a short read.
     * Otherwise, and after a logged exception, it returns playAudio's current backlog.
     */
    private int recordAudio(int sizeInBytes) {
        try {
            if (!isRecordAudio) {
                return -2;
            }
            _recBuffer.rewind();
            int nativeBufferSize = audioRecord.read(_tempBufRec, 0, sizeInBytes);
            _recBuffer.put(_tempBufRec);

            if (nativeBufferSize != sizeInBytes)
                return -1;

        } catch (Exception e) {
            HmLog.i(TAG, "recordAudio err:" + e.getMessage());
        }
        return _bufferedPlaySamples;
    }

    private void initThread() {
        // 数据接收线程

        recvThread = new Thread(new Runnable() {
            public void run() {
                short[] revData = new short[2048];
                try {
                    while (isWorking) {

                        // A positive ret is passed on with the samples to putPlayData2; zero or
                        // less makes the loop sleep 10 ms instead of spinning.
                        int ret = media.getAudioDecodedData(liveStreamId, revData);

                        // Reads audio for every other listed stream on each pass, skipping the
                        // live stream read above.
                        Iterator<Long> it = streamIds.iterator();
                        while (it.hasNext()) {
                            long streamId = it.next();
                            if (liveStreamId == streamId) {
                                continue;
                            }
                            byte[] revDatas = new byte[2048];
                            media.getAudioData(streamId, revDatas, frameInfo);
                        }

                        if (ret > 0) {

                            if (isPlayAudio) {
                                putPlayData2(revData, ret);
                            }
                        } else {
                            Thread.sleep(10);
                        }
                    }
                } catch (Exception e) {
                    HmLog.i(TAG, e.toString());
                } finally {
                    HmLog.i(TAG, "stop buffer thread");
                }
            }
        });
        recvThread.start();

        // 数据录制线程

        sendThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // 320 samples at 8000 Hz is a 40 ms frame; only a full frame is uploaded and
                    // measured.
                    short[] recordDatas = new short[320];
                    while (isWorking) {
                        if (isRecordAudio) {

                            int ret = getAecData2(recordDatas, 320);

                            if (ret == 320) {
                                // 上传音频二进制数据
                                media.writeRevAudioStreamData(micId, recordDatas, 320);

                                // Level in dB of the mean square sample. Squares are at most
                                // 32768², which fits in an int, and they are summed in a long.
                                // With every sample at ±100, val is 3,200,000, the mean is 10,000
                                // and progress is 40. Silence gives log10(0), negative infinity,
                                // which casts to a negative int and is not reported.
                                long val = 0;
                                for (int i = 0; i < recordDatas.length; i++) {
                                    val += recordDatas[i] * recordDatas[i];
                                }
                                int progress = (int) (10 * Math.log10(val / (double) ret));
                                if (progress >= 0) {
                                    if (null != intercomProgressCallback) {
                                        intercomProgressCallback.onProgressChange(progress);
                                    }
                                }
                            }
                        } else {
                            Thread.sleep(10);
                        }
                    }
                } catch (Exception e) {
                    HmLog.i(TAG, "audio send thread error:" + e.getMessage());
                } finally {
                    HmLog.i(TAG, "stop send thread");
                }
            }
        });
        sendThread.start();
    }

    // ====Jni=====

    private native int init();

    private native int destroy();

    private native int start(boolean play, boolean rec);

    private native int stop();

    private native int startPlay();

    private native int stopPlay();

    private native int startRecord();

    private native int stopRecord();

    private native int getAecData(byte[] byteData, int length);

    /**
     * The send thread treats a return equal to length as a complete frame of samples.
     */
    private native int getAecData2(short[] byteData, int length);

    private native int putPlayData(byte[] byteData, int length);

    private native int putPlayData2(short[] byteData, int offset);

    /**
     * Receives microphone levels of 0 or above from the send thread, and -2 from pauseAudioRecord.
     */
    public interface IntercomProgressCallback {
        void onProgressChange(int progress);
    }

    private IntercomProgressCallback intercomProgressCallback;

    /**
     * Called from the send thread and from the thread that calls pauseAudioRecord; a null callback
     * turns off notifications.
     */
    public void setIntercomProgressCallback(IntercomProgressCallback callback) {
        intercomProgressCallback = callback;
    }
}
