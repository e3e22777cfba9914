/*
 * Wraps the native media layer and keeps a registry of open streams keyed by native stream id. A
 * create method opens a live, record or cloud stream and stores its id with a LiveStreamInfo.
 * getMediaDescribe then reads the stream's description and builds decoder handles on that entry,
 * which the decoded-frame and resample methods pass back to native code. closeStream stops the
 * stream, destroys both decoders and removes the entry. Methods that act on a registered stream
 * look the id up first, and when it is missing they log and return a failure value; the
 * decoded-video getters also keep each stream's last width in a second map and hand it to the next
 * decode. Callback registration, event and calendar queries, reverse audio streams and downloads
 * are forwarded with no registry involvement.
 */
package com.ixvevan.client;

import android.util.Log;

import com.ixvevan.client.bean.AudioParamInfo;
import com.ixvevan.client.bean.LiveStreamInfo;
import com.ixvevan.client.bean.MediaDescribe;
import com.ixvevan.client.callback.CloudEventCallback;
import com.ixvevan.client.callback.CloudMediaCallback;
import com.ixvevan.client.callback.DownloadMediaListener;
import com.ixvevan.client.callback.GetCloudImageCallback;
import com.ixvevan.client.callback.GetImageCallback;
import com.ixvevan.client.callback.LocalEventCallback;
import com.ixvevan.client.callback.MediaStreamStateCallback;
import com.ixvevan.client.callback.RecordMediaCallback;
import com.ixvevan.client.constant.PictureType;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.jni.NativeMedia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Media {
  private static final String TAG = "Media";
  /**
   * Every stream, decoder, callback and query call in this class is forwarded to this object.
   */
  private NativeMedia nativeMedia;
  /**
   * Set only after native init returns 0; a failed init leaves it false so the next init call
   * tries again.
   */
  private boolean isInit;
  /**
   * Keyed by the id the native create call returns, filled by the three create methods and emptied
   * entry by entry only in closeStream. The stored LiveStreamInfo later carries the description
   * and decoder handles that getMediaDescribe sets, which the decode, resample and close paths
   * read back.
   */
  private Map<Long, LiveStreamInfo> streamIdMap;
  // Last decoded frame width per stream, handed back to the decoder on the next call
  private Map<Long, Integer> streamWidthMap;
  /**
   * Output array layout for the eight-argument getYUVFrame. Index 0 is read back as the decoded
   * width; each call decodes into its own array of this size.
   */
  int[] getWH = new int[2];

  Media() {
    this.isInit = false;
    // Concurrent maps let stream lookups, width updates and closeStream run from different threads
    // without extra locking; ids and widths are boxed primitives, so the null keys and values
    // these maps reject never arise.
    this.streamIdMap = new ConcurrentHashMap<>();
    this.streamWidthMap = new ConcurrentHashMap<>();
    this.nativeMedia = NativeMedia.getInstance();
  }

  /**
   * Returns true at once when already initialized, without touching native code; otherwise true
   * only if the native init returns 0.
   */
  boolean init() {
    if (this.isInit) {
      return true;
    }

    long res = this.nativeMedia.init();
    if (res != 0L) {
      return false;
    }

    this.isInit = true;
    return true;
  }

  /**
   * Calls native destroy unconditionally, even if init never ran, and clears the flag so a later
   * init calls the native init again.
   */
  void destroy() {
    this.nativeMedia.destroy();
    this.isInit = false;
  }

  /**
   * Callback registration goes straight to NativeMedia with no init or stream check.
   */
  public void addMediaStreamStateCallback(MediaStreamStateCallback callback) {
    this.nativeMedia.addMediaStreamStateCallback(callback);
  }

  public void removeMediaStreamStateCallback(MediaStreamStateCallback callback) {
    this.nativeMedia.removeMediaStreamStateCallback(callback);
  }

  public void removeGetImageCallback(GetImageCallback callback) {
    this.nativeMedia.removeGetImageCallback(callback);
  }

  public void removeGetCloudImageCallback(GetCloudImageCallback callback) {
    this.nativeMedia.removeGetCloudImageCallback(callback);
  }

  public void addCloudEventCallback(CloudEventCallback callback) {
    this.nativeMedia.addCloudEventCallback(callback);
  }

  public void removeCloudEventCallback(CloudEventCallback callback) {
    this.nativeMedia.removeCloudEventCallback(callback);
  }

  public void addLocalEventCallback(LocalEventCallback callback) {
    this.nativeMedia.addLocalEventCallback(callback);
  }

  public void removeLocalEventCallback(LocalEventCallback callback) {
    this.nativeMedia.removeLocalEventCallback(callback);
  }

  public void addRecordMediaCallback(RecordMediaCallback callback) {
    this.nativeMedia.addRecordMediaCallback(callback);
  }

  public void removeRecordMediaCallback(RecordMediaCallback callback) {
    this.nativeMedia.removeRecordMediaCallback(callback);
  }

  public void addCloudMediaCallback(CloudMediaCallback callback) {
    this.nativeMedia.addCloudMediaCallback(callback);
  }

  public void removeCloudMediaCallback(CloudMediaCallback callback) {
    this.nativeMedia.removeCloudMediaCallback(callback);
  }

  public void addDownloadMediaListener(DownloadMediaListener listener) {
    this.nativeMedia.addDownloadMediaListener(listener);
  }

  public void removeDownloadMediaListener(DownloadMediaListener listener) {
    this.nativeMedia.removeDownloadMediaListener(listener);
  }

  /**
   * The returned id becomes the map key whatever its value, paired with a fresh LiveStreamInfo
   * holding only the key; decoders are attached later by getMediaDescribe.
   */
  public long createLiveStream(String key, int port, int channel, int previewLevel) {
    LiveStreamInfo liveStreamInfo = new LiveStreamInfo(key);
    long streamId = this.nativeMedia.creatLiveStream(key, port, channel, previewLevel);

    this.streamIdMap.put(streamId, liveStreamInfo);
    return streamId;
  }

  /**
   * Same pattern as createLiveStream but with a file path; the id joins the same map, so all
   * per-stream methods and closeStream treat it alike.
   */
  public long createRecordStream(String key, int port, String filePath) {
    LiveStreamInfo liveStreamInfo = new LiveStreamInfo(key);
    long streamId = nativeMedia.creatRecordStream(key, port, filePath);

    this.streamIdMap.put(streamId, liveStreamInfo);
    return streamId;
  }

  public long createCloudStream(String key, int port, String filePath) {
    LiveStreamInfo liveStreamInfo = new LiveStreamInfo(key);
    long streamId = nativeMedia.creatCloudStream(key, port, filePath);

    this.streamIdMap.put(streamId, liveStreamInfo);
    return streamId;
  }

  /**
   * The native stream is stopped before its decoders are destroyed, and both map entries are
   * removed last, so a concurrent lookup during teardown still finds the entry. An unknown id is
   * only logged.
   */
  public void closeStream(long streamId) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "closeStream liveStreamInfo not found.");
      return;
    }

    nativeMedia.stopStream(streamId);
    nativeMedia.destroyVideoDecoder(liveStreamInfo.getVideoDecoder());
    nativeMedia.destroyAudioDecoder(liveStreamInfo.getAudioDecoder());
    this.streamIdMap.remove(streamId);
    this.streamWidthMap.remove(streamId);
  }

  /**
   * Fetches into a fresh MediaDescribe, where a native result of -1 means failure and any other
   * value success. On success it stores the description and creates the video decoder from the
   * video encode type; the audio decoder is created only when the sample rate is above 0, so a
   * stream reporting 0 gets none.
   */
  public MediaDescribe getMediaDescribe(long streamId) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getMediaDescribe, liveStreamInfo not found.");
      return null;
    }

    MediaDescribe mediaDesc = new MediaDescribe();

    if (this.nativeMedia.getMediaDescribe(streamId, mediaDesc) == -1) {
      Log.e(TAG, "mediaDesc is null.");
      return null;
    }

    liveStreamInfo.setDesc(mediaDesc);
    liveStreamInfo.setVideoDecoder(this.nativeMedia.initVideoDecoder(mediaDesc.getVideoParamInfo().getVideoEncodeType().intValue()));
    if (mediaDesc.getAudioParamInfo().getSampRate() > 0) {
      liveStreamInfo.setAudioDecoder(this.nativeMedia.initAudioDecoder(mediaDesc.getAudioParamInfo().getAudioEncodeType().intValue()));
    }
    return mediaDesc;
  }

  /**
   * Needs a prior successful getMediaDescribe, because channel count and encode type are read from
   * the stored description; without it the call is logged and skipped.
   */
  public void resampleAudio(long streamId, int outputSampleRate) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if ((liveStreamInfo == null) || (liveStreamInfo.getDesc() == null)) {
      Log.e(TAG, "resampleAudio, liveStreamInfo not found.");
      return;
    }

    this.nativeMedia.resampleAudio(liveStreamInfo.getAudioDecoder(), outputSampleRate, liveStreamInfo.getDesc().getAudioParamInfo().getChannel(), liveStreamInfo.getDesc().getAudioParamInfo().getAudioEncodeType().intValue());
  }

  /**
   * Returns the native result for the raw, undecoded frame, or -1 when the stream id is unknown;
   * no decoder handle is used.
   */
  public int getVideoData(long streamId, byte[] frameData, int[] frameDataInfo) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getVideoData, liveStreamInfo not found.");
      return -1;
    }
    return this.nativeMedia.getVideoFrame(streamId, frameData, frameDataInfo);
  }

  /**
   * The stored width for this stream is 0 until the first decode and is then handed back to the
   * decoder on the next call. For example, if the first call decodes a 1280-wide frame, the
   * decoded width is 1280 and the next call passes 1280.
   */
  public int getVideoDecodedData(long streamId, byte[] yFrame, byte[] uFrame, byte[] vFrame, int[] frameInfo) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getVideoDecodedData, liveStreamInfo not found.");
      return -1;
    }
    int previousWidth = 0;
    Integer storedWidth = this.streamWidthMap.get(streamId);
    if (storedWidth != null) {
      previousWidth = storedWidth;
    }
    int[] wh = new int[this.getWH.length];
    int res = this.nativeMedia.getYUVFrame(streamId, liveStreamInfo.getVideoDecoder(), yFrame, uFrame, vFrame, previousWidth, wh, frameInfo);
    // The width is stored whatever res reports, so a call that leaves wh[0] at 0 makes the next
    // call pass 0 again.
    this.streamWidthMap.put(streamId, wh[0]);
    return res;
  }

  /**
   * Unlike the five-argument form, the width is fed back from frameInfo[0] and pts is the last
   * native argument, so frameInfo needs at least one element or the put throws
   * ArrayIndexOutOfBoundsException.
   */
  public int getVideoDecodedData(long streamId, byte[] yFrame, byte[] uFrame, byte[] vFrame, int[] frameInfo, int[] pts) {
    int previousWidth = 0;
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getVideoDecodedData, liveStreamInfo not found.");
      return -1;
    }
    Integer storedWidth = this.streamWidthMap == null ? null : this.streamWidthMap.get(streamId);
    if (storedWidth != null) {
      previousWidth = storedWidth;
    }
    int res = this.nativeMedia.getYUVFrame(streamId, liveStreamInfo.getVideoDecoder(), yFrame, uFrame, vFrame, previousWidth, frameInfo, pts);
    if (this.streamWidthMap != null) {
      this.streamWidthMap.put(streamId, frameInfo[0]);
    }
    return res;
  }

  /**
   * Raw audio counterpart of getVideoData, returning -1 for an unknown id.
   */
  public int getAudioData(long streamId, byte[] audioData, int[] audioDataInfo) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getAudioData, liveStreamInfo not found.");
      return -1;
    }
    return this.nativeMedia.getAudioFrame(streamId, audioData, audioDataInfo);
  }

  /**
   * Returns 0 rather than -1 for an unknown id; this byte overload goes through getPcmFrame and
   * the short overload below through getPcmFrame2, both with the decoder handle from
   * getMediaDescribe.
   */
  public int getAudioDecodedData(long streamId, byte[] audioFrame) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getAudioDecodedData, liveStreamInfo not found.");
      return 0;
    }
    return this.nativeMedia.getPcmFrame(streamId, liveStreamInfo.getAudioDecoder(), audioFrame);
  }

  public int getAudioDecodedData(long streamId, short[] audioFrame) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "getAudioDecodedData, liveStreamInfo not found.");
      return 0;
    }
    return this.nativeMedia.getPcmFrame2(streamId, liveStreamInfo.getAudioDecoder(), audioFrame);
  }

  /**
   * Pause, resume and seek only check that the id is registered, then forward to native code;
   * unknown ids are logged and ignored.
   */
  public void pauseStream(long streamId) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "pauseStream, liveStreamInfo not found.");
      return;
    }

    this.nativeMedia.pausePlay(streamId);
  }

  public void resumeStream(long streamId) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "resumeStream, liveStreamInfo not found.");
      return;
    }

    this.nativeMedia.resumePlay(streamId);
  }

  public void seekStream(long streamId, String downloadToken) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "seekStream, liveStreamInfo not found.");
      return;
    }

    this.nativeMedia.seekStream(streamId, downloadToken);
  }

  /**
   * Returns true only when the native call returns 0; a nonzero code and an unknown id both give
   * false, and stopLocalRecord follows the same rule.
   */
  public boolean startLocalRecord(long streamId, String filePath) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      HmLog.e(TAG, "streamId not found.");
      return false;
    }

    int res = nativeMedia.startLocalRecord(streamId, filePath);
    if (res != 0) {
      return false;
    }

    return true;
  }

  public boolean stopLocalRecord(long streamId) {
    LiveStreamInfo liveStreamInfo = this.streamIdMap.get(streamId);
    if (liveStreamInfo == null) {
      Log.e(TAG, "stopLocalRecord, liveStreamInfo not found.");
      return false;
    }

    int res = nativeMedia.stopLocalRecord(streamId);
    if (res != 0) {
      return false;
    }

    return true;
  }

  /**
   * Reverse streams are not added to streamIdMap, so closeStream and the registry-checked methods
   * do not see them; they are ended with stopRevStream, which returns the native code unchanged.
   */
  public long startRevStream(String serialNum) {
    return nativeMedia.startRevStream(serialNum);
  }

  public int stopRevStream(long streamId) {
    return nativeMedia.stopRevStream(streamId);
  }

  /**
   * The callback is registered before the request is sent, so a reply that arrives at once still
   * has a receiver; this method does not remove it, so callers pair it with
   * removeGetImageCallback.
   */
  public int getLiveStreamImage(String deviceId, int channelId, PictureType type, GetImageCallback callback) {
    this.nativeMedia.addGetImageCallback(callback);
    return this.nativeMedia.getLiveStreamImage(deviceId, channelId, type.intValue());
  }

  /**
   * The calendar, list, icon and image queries below take no stream id, skip the registry and
   * return the native status as is.
   */
  public int getCloudEventCalender(String deviceId, String date) {
    return nativeMedia.getCloudEventCalender(deviceId, date);
  }

  public int getCloudEventList(String deviceId, String date) {
    return nativeMedia.getCloudEventList(deviceId, date);
  }

  public int getLocalEventCalender(String deviceId, String date) {
    return nativeMedia.getLocalEventCalender(deviceId, date);
  }

  public int getLocalEventList(String deviceId, String date) {
    return nativeMedia.getLocalEventList(deviceId, date);
  }

  public int getCloudCalendar(String deviceId, int channelId, String date) {
    return nativeMedia.getCloudCalendar(deviceId, channelId, date);
  }

  public int getCloudMediaSliceList(String deviceId, int channelId, String date) {
    return nativeMedia.getCloudMediaSliceList(deviceId, channelId, date);
  }

  /**
   * Registers the callback the same way as getLiveStreamImage; removal is left to
   * removeGetCloudImageCallback.
   */
  public int getCloudEventImage(String deviceId, String imageUrl, GetCloudImageCallback callback) {
    this.nativeMedia.addGetCloudImageCallback(callback);
    return this.nativeMedia.getCloudEventImage(deviceId, imageUrl);
  }

  public int cancelGetCloudEventImage(int seqId) {
    return nativeMedia.cancelGetCloudEventImage(seqId);
  }

  public int getCloudTimeAxisIcon(String deviceId, int channelId, String date, String[] iconUrls) {
    return nativeMedia.getCloudTimeAxisIcon(deviceId, channelId, date, iconUrls);
  }

  public int getRecordCalendar(String deviceId, int channelId, String date) {
    return nativeMedia.getRecordCalendar(deviceId, channelId, date);
  }

  public int getRecordMediaSliceList(String deviceId, int channelId, String date, int recvMode) {
    return nativeMedia.getRecordMediaSliceList(deviceId, channelId, date, recvMode);
  }

  public int getRecordEventImage(String deviceId, String imageName, String imagePath, GetImageCallback callback) {
    this.nativeMedia.addGetImageCallback(callback);
    return this.nativeMedia.getRecordEventImage(deviceId, imageName, imagePath);
  }

  public int getRecordTimeAxisIcon(String deviceId, int channelId, String date, String[] iconId) {
    return nativeMedia.getRecordTimeAxisIcon(deviceId, channelId, date, iconId);
  }

  /**
   * Unpacks AudioParamInfo into scalars for the native call; a null audioParamInfo or encode type
   * throws NullPointerException here before any native call.
   */
  public void setAudioParameter(int streamId, AudioParamInfo audioParamInfo) {
    int sampleRate = audioParamInfo.getSampRate();
    int channelNum = audioParamInfo.getChannel();
    int depth = audioParamInfo.getDepth();
    int audioEncodeType = audioParamInfo.getAudioEncodeType().intValue();
    nativeMedia.setAudioParameter(streamId, sampleRate, channelNum, depth, audioEncodeType);
  }

  /**
   * Null data or a size of 0 or less is dropped silently; shorts go to writeAudioFrame and the
   * byte overload to writeAudioFrame2, with size passed unchanged.
   */
  public void writeRevAudioStreamData(int streamId, short[] audioData, int size) {
    if ((audioData == null) || (size <= 0)) {
      return;
    }
    nativeMedia.writeAudioFrame(streamId, audioData, size);
  }

  public void writeRevAudioStreamData(int streamId, byte[] audioData, int size) {
    if ((audioData == null) || (size <= 0)) {
      return;
    }
    nativeMedia.writeAudioFrame2(streamId, audioData, size);
  }

  /**
   * Returns the native long as is, without tracking the task in this class.
   */
  public long downloadCloudMedia(String deviceId, int channelId, String startTime, int duration, String savePath) {
    return nativeMedia.downloadCloudMedia(deviceId, channelId, startTime, duration, savePath);
  }

  /**
   * Gives true only when the native cancel returns 0; cancelRecordDownload follows the same rule.
   */
  public boolean cancelCloudDownload(long taskId) {
    int result = nativeMedia.cancelCloudDownload(taskId);
    return result == 0;
  }

  public long downloadRecordMedia(String deviceId, int channelId, String startTime, int duration, String savePath) {
    return nativeMedia.downloadRecordMedia(deviceId, channelId, startTime, duration, savePath);
  }

  public boolean cancelRecordDownload(long taskId) {
    int result = nativeMedia.cancelRecordDownload(taskId);
    return result == 0;
  }
}
