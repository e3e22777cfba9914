package com.ixvevan.client.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.ixvevan.client.internal.HmLog;

/**
 * Plays and records 8 kHz mono 16-bit PCM for a media view. A play thread pulls PCM from the
 * callback (onPcmInput) into an AudioTrack; a record thread reads the microphone and hands each
 * block to the callback (onPcmOutput). startAudio opens both; releaseAudio closes them, and a
 * later startAudio opens them again.
 */
public class AudioIOHandler {

    /**
     * Source and sink of the PCM data.
     */
    public interface AuidoCallback {
        /**
         * Fills data with up to size samples to play.
         *
         * @return the number of samples filled, 0 or less when there are none
         */
        int onPcmInput(short[] data, int size);

        /**
         * Hands on size recorded samples.
         */
        void onPcmOutput(short[] data, int size);
    }

    private static final String TAG = AudioIOHandler.class.getSimpleName();
    private static final int SAMPLE_RATE = 8000;

    private static AudioIOHandler instance;

    private AuidoCallback callback;
    private int pcmInputSize;
    private int pcmOutputSize;

    private AudioTrack audioTrack;
    private AudioRecord audioRecord;
    private Thread playThread;
    private Thread recordThread;
    private volatile boolean working;
    private volatile boolean playing;
    private volatile boolean recording;

    private AudioIOHandler() {
    }

    public static synchronized AudioIOHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AudioIOHandler();
        }
        return instance;
    }

    /**
     * @param pcmInputSize  samples asked from onPcmInput per call
     * @param pcmOutputSize samples per onPcmOutput call
     */
    public void setAuidoCallback(AuidoCallback callback, int pcmInputSize, int pcmOutputSize) {
        this.callback = callback;
        this.pcmInputSize = pcmInputSize;
        this.pcmOutputSize = pcmOutputSize;
    }

    /**
     * Opens the speaker and the microphone and starts both threads; play and record say which of
     * the two run at once (the other waits for resumeAudioPlay / resumeAudioRecord).
     */
    public void startAudio(boolean play, boolean record) {
        if (working) {
            return;
        }
        int playBufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(playBufSize, pcmInputSize * 2), AudioTrack.MODE_STREAM);
        int recordBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(recordBufSize, pcmOutputSize * 2));
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            HmLog.e(TAG, "startAudio, AudioRecord not initialized");
            audioRecord.release();
            audioRecord = null;
        }

        working = true;
        if (play) {
            resumeAudioPlay();
        }
        if (record) {
            resumeAudioRecord();
        }

        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[pcmInputSize];
                while (working) {
                    int samples = playing && callback != null ? callback.onPcmInput(buffer, pcmInputSize) : 0;
                    if (samples > 0) {
                        audioTrack.write(buffer, 0, Math.min(samples, buffer.length));
                    } else if (!pause()) {
                        break;
                    }
                }
            }
        }, "AudioIOHandler-play");
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[pcmOutputSize];
                while (working) {
                    int samples = recording && audioRecord != null ? audioRecord.read(buffer, 0, pcmOutputSize) : 0;
                    if (samples > 0 && callback != null) {
                        callback.onPcmOutput(buffer, samples);
                    } else if (!pause()) {
                        break;
                    }
                }
            }
        }, "AudioIOHandler-record");
        playThread.start();
        recordThread.start();
    }

    /**
     * Waits 10 ms; false when the thread was interrupted.
     */
    private static boolean pause() {
        try {
            Thread.sleep(10);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    public void pauseAudioPlay() {
        playing = false;
        if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
        }
    }

    public void resumeAudioPlay() {
        if (audioTrack != null) {
            audioTrack.play();
        }
        playing = true;
    }

    public void pauseAudioRecord() {
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
        }
    }

    public void resumeAudioRecord() {
        if (audioRecord != null) {
            audioRecord.startRecording();
        }
        recording = true;
    }

    /**
     * Stops both threads and frees the speaker and the microphone.
     */
    public void releaseAudio() {
        working = false;
        playing = false;
        recording = false;
        for (Thread thread : new Thread[]{playThread, recordThread}) {
            if (thread != null) {
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    HmLog.e(TAG, "releaseAudio interrupted");
                }
            }
        }
        playThread = null;
        recordThread = null;
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Drops the shared instance; the next getInstance makes a new one.
     */
    public void destroyAudio() {
        synchronized (AudioIOHandler.class) {
            instance = null;
        }
    }
}
