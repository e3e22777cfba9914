/*
 * Bridges a native media library to Java. The public native methods create and control live,
 * recorded and cloud playback streams, fetch calendars, slice lists, event lists and images, run
 * downloads, and decode or play audio and video frames; the private on* methods pass results out
 * to listeners. A single shared instance from getInstance holds eight listener lists, one per
 * callback interface, and the add and remove methods keep each list free of duplicates. Each on*
 * method converts raw int codes into HmError (and VODOption for stream state) before calling every
 * non-null listener in its list, and the two event-list handlers first rewrite each Event's type
 * into a finer EventType value.
 */
package com.ixvevan.client.jni;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.bean.ExtendedProperties;
import com.ixvevan.client.bean.MediaDescribe;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.callback.CloudEventCallback;
import com.ixvevan.client.callback.CloudMediaCallback;
import com.ixvevan.client.callback.DownloadMediaListener;
import com.ixvevan.client.callback.GetCloudImageCallback;
import com.ixvevan.client.callback.GetImageCallback;
import com.ixvevan.client.callback.LocalEventCallback;
import com.ixvevan.client.callback.MediaStreamStateCallback;
import com.ixvevan.client.callback.RecordMediaCallback;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.EventType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VODOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Stream calls use handles: creatLiveStream, creatRecordStream and creatCloudStream return a long
 * that later calls such as pausePlay, resumePlay, seekStream, getVideoFrame, startLocalRecord and
 * stopStream take as their first argument. Decoders work the same way through initVideoDecoder or
 * initAudioDecoder and their destroy counterparts. Downloads return a long task id, and the
 * matching cancel method and onVideoDownloadProgress take a long taskId. Objects such as the
 * MediaDescribe given to getMediaDescribe, and arrays such as pBufLen or video_width_height, are
 * the arguments the native side can fill in, so they carry results back alongside the int return.
 */
public class NativeMedia {

    /**
     * Holds the one shared instance; it stays null until the first getInstance call and this class
     * never resets it afterwards.
     */
    private static NativeMedia mNativeMedia = null;

    //流事件回调
    private List<MediaStreamStateCallback> mediaStreamStateCallbackList = new ArrayList<>(0);
    //GetImage回调
    private List<GetImageCallback> getImageCallbackList = new ArrayList<>(0);
    //云事件回调
    private List<CloudEventCallback> cloudEventCallbackList = new ArrayList<>(0);
    //本地事件回调
    private List<LocalEventCallback> localEventCallbackList = new ArrayList<>(0);
    //存储录像回调
    private List<RecordMediaCallback> recordMediaCallbackList = new ArrayList<>(0);
    //云视频回调
    private List<CloudMediaCallback> cloudMediaCallbackList = new ArrayList<>(0);
    //云存储GetImage回调
    private List<GetCloudImageCallback> getCloudImageCallbackList = new ArrayList<>(0);
    //下载回调
    private List<DownloadMediaListener> downloadMediaListenerList = new ArrayList<>(0);

    /**
     * Private so that getInstance is the only way to obtain the object, which keeps every listener
     * list in one place for the dispatch methods to read.
     */
    private NativeMedia() {
    }

    /**
     * 添加流事件回调
     *
     * @param mediaStreamStateCallback
     */
    public void addMediaStreamStateCallback(MediaStreamStateCallback mediaStreamStateCallback) {
        // The contains check stops the same listener from being registered twice, so it is called
        // once per event; equality follows the listener's equals. A null argument is not rejected
        // here and can be stored once, and the dispatch loops skip such null entries.
        if (!mediaStreamStateCallbackList.contains(mediaStreamStateCallback)) {
            mediaStreamStateCallbackList.add(mediaStreamStateCallback);
        }
    }

    /**
     * 删除流事件回调
     *
     * @param mediaStreamStateCallback
     */
    public void removeMediaStreamStateCallback(MediaStreamStateCallback mediaStreamStateCallback) {
        // A null argument is ignored, and removing a listener that was never added does nothing;
        // List.remove(Object) drops the first equal entry, and the duplicate check in the add
        // method means there is only one.
        if (mediaStreamStateCallback != null) {
            if (mediaStreamStateCallbackList.contains(mediaStreamStateCallback)) {
                mediaStreamStateCallbackList.remove(mediaStreamStateCallback);
            }
        }
    }

    /**
     * 添加GetImage回调
     *
     * @param getImageCallback
     */
    public void addGetImageCallback(GetImageCallback getImageCallback) {
        // Same duplicate rule as the stream callbacks; entries in this list are called by
        // onGetImage.
        if (!getImageCallbackList.contains(getImageCallback)) {
            getImageCallbackList.add(getImageCallback);
        }
    }

    /**
     * 删除GetImage回调
     *
     * @param getImageCallback
     */
    public void removeGetImageCallback(GetImageCallback getImageCallback) {
        if (getImageCallback != null) {
            if (getImageCallbackList.contains(getImageCallback)) {
                getImageCallbackList.remove(getImageCallback);
            }
        }
    }

    /**
     * 添加云存储GetImage回调
     *
     * @param getCloudImageCallback
     */
    public void addGetCloudImageCallback(GetCloudImageCallback getCloudImageCallback) {
        // Entries in this list are called by onGetCloudImage.
        if (!getCloudImageCallbackList.contains(getCloudImageCallback)) {
            getCloudImageCallbackList.add(getCloudImageCallback);
        }
    }

    /**
     * 删除云存储GetImage回调
     *
     * @param getCloudImageCallback
     */
    public void removeGetCloudImageCallback(GetCloudImageCallback getCloudImageCallback) {
        if (getCloudImageCallback != null) {
            if (getCloudImageCallbackList.contains(getCloudImageCallback)) {
                getCloudImageCallbackList.remove(getCloudImageCallback);
            }
        }
    }

    /**
     * 添加云事件回调
     *
     * @param cloudEventCallback
     */
    public void addCloudEventCallback(CloudEventCallback cloudEventCallback) {
        // A listener added here receives three kinds of call: onGetCloudEventCalendar,
        // onGetCloudEventList and onNewCloudEventNotify.
        if (!cloudEventCallbackList.contains(cloudEventCallback)) {
            cloudEventCallbackList.add(cloudEventCallback);
        }
    }

    /**
     * 删除云事件回调
     *
     * @param cloudEventCallback
     */
    public void removeCloudEventCallback(CloudEventCallback cloudEventCallback) {
        if (cloudEventCallback != null) {
            if (cloudEventCallbackList.contains(cloudEventCallback)) {
                cloudEventCallbackList.remove(cloudEventCallback);
            }
        }
    }

    /**
     * 添加本地事件回调
     *
     * @param localEventCallback
     */
    public void addLocalEventCallback(LocalEventCallback localEventCallback) {
        // A listener added here receives onGetLocalEventCalendar, onGetLocalEventList and
        // onNewLocalEventNotify.
        if (!localEventCallbackList.contains(localEventCallback)) {
            localEventCallbackList.add(localEventCallback);
        }
    }

    /**
     * 删除本地事件回调
     *
     * @param localEventCallback
     */
    public void removeLocalEventCallback(LocalEventCallback localEventCallback) {
        if (localEventCallback != null) {
            if (localEventCallbackList.contains(localEventCallback)) {
                localEventCallbackList.remove(localEventCallback);
            }
        }
    }

    /**
     * 添加存储录像回调
     *
     * @param recordMediaCallback
     */
    public void addRecordMediaCallback(RecordMediaCallback recordMediaCallback) {
        // A listener added here receives onRecordCalendar, onRecordSliceList and
        // onRecordCommonRequest.
        if (!recordMediaCallbackList.contains(recordMediaCallback)) {
            recordMediaCallbackList.add(recordMediaCallback);
        }
    }

    /**
     * 删除存储录像回调
     *
     * @param recordMediaCallback
     */
    public void removeRecordMediaCallback(RecordMediaCallback recordMediaCallback) {
        if (recordMediaCallback != null) {
            if (recordMediaCallbackList.contains(recordMediaCallback)) {
                recordMediaCallbackList.remove(recordMediaCallback);
            }
        }
    }

    /**
     * 添加云视频回调
     *
     * @param cloudMediaCallback
     */
    public void addCloudMediaCallback(CloudMediaCallback cloudMediaCallback) {
        // A listener added here receives onCloudCalendar, onCloudSliceList and
        // onCloudCommonRequest.
        if (!cloudMediaCallbackList.contains(cloudMediaCallback)) {
            cloudMediaCallbackList.add(cloudMediaCallback);
        }
    }

    /**
     * 删除云视频回调
     *
     * @param cloudMediaCallback
     */
    public void removeCloudMediaCallback(CloudMediaCallback cloudMediaCallback) {
        if (cloudMediaCallback != null) {
            if (cloudMediaCallbackList.contains(cloudMediaCallback)) {
                cloudMediaCallbackList.remove(cloudMediaCallback);
            }
        }
    }

    /**
     * 添加下载监听回调
     *
     * @param downloadMediaListener
     */
    public void addDownloadMediaListener(DownloadMediaListener downloadMediaListener) {
        // Entries in this list are called by onVideoDownloadProgress.
        if (!downloadMediaListenerList.contains(downloadMediaListener)) {
            downloadMediaListenerList.add(downloadMediaListener);
        }
    }

    /**
     * 删除下载监听回调
     *
     * @param downloadMediaListener
     */
    public void removeDownloadMediaListener(DownloadMediaListener downloadMediaListener) {
        if (downloadMediaListener != null) {
            if (downloadMediaListenerList.contains(downloadMediaListener)) {
                downloadMediaListenerList.remove(downloadMediaListener);
            }
        }
    }

    /**
     * 获取实例对象
     *
     * @return NativeMedia
     */
    public static NativeMedia getInstance() {
        // Creates the instance lazily on the first call. Every later call returns the same object,
        // so listeners registered by one caller are also called for results another caller
        // triggered.
        if (null == mNativeMedia) {
            mNativeMedia = new NativeMedia();
        }
        return mNativeMedia;
    }

    // 创建流模块
    public native int init();

    // 注销流模块
    public native int destroy();

    // 创建实时播放流对象，返回流handle
    public native long creatLiveStream(String deviceId, int channelNo, int notifyPeriod, int streamType);

    // 创建录像回放流对象，返回流handle
    public native long creatRecordStream(String deviceId, int channelNo, String timePoint);

    // 创建云存储回放流对象，返回流handle
    public native long creatCloudStream(String deviceId, int channelNo, String timePoint);

    // 启动流播放，必须await等待流连接结果再进行数据读取
    public native long startRevStream(String reserved);

    // 停止接收流
    public native int stopRevStream(long streamHandle);

    // 继续流播放
    public native int resumePlay(long streamHandle);

    // 停止流播放，释放资源
    public native int stopStream(long streamHandle);

    // 暂停流播放
    public native int pausePlay(long streamHandle);

    // 获取流描述信息
    public native int getMediaDescribe(long streamHandle, MediaDescribe mediaDescribe);

    //获取实时预览画面
    public native int getLiveStreamImage(String deviceId, int channelNo, int streamType);

    //获取本地事件海报/视频
    public native int getRecordEventImage(String deviceId, String timePoint, String savePath);

    //获取本地事件日历
    public native int getRecordCalendar(String deviceId, int channelNo, String timePoint);

    //按时间段获取录像切片列表
    public native int getRecordMediaSliceList(String deviceId, int channelNo, String timePoint, int mediaType);

    //下载存储媒体文件
    public native long downloadRecordMedia(String deviceId, int channelNo, String mediaPath, int scale, String savePath);

    //获取时间轴缩略图
    public native int getRecordTimeAxisIcon(String deviceId, int channelNo, String timePoint, String[] urls);

    //停止下载存储媒体文件
    public native int cancelRecordDownload(long taskId);

    //获取事件海报/视频
    public native int getCloudEventImage(String deviceId, String eventId);

    //获取事件日历
    public native int getCloudEventCalender(String deviceId, String timePoint);

    //取消获取事件海报/视频
    public native int cancelGetCloudEventImage(int requestId);

    //获取事件列表
    public native int getCloudEventList(String deviceId, String eventParam);

    //获取云存储媒体日历
    public native int getCloudCalendar(String deviceId, int channelNo, String timePoint);

    //按时间段获取云存储媒体切片列表
    public native int getCloudMediaSliceList(String deviceId, int channelNo, String timePoint);

    //下载云存储媒体文件
    public native long downloadCloudMedia(String deviceId, int channelNo, String mediaPath, int scale, String savePath);

    //取消下载云存储媒体文件
    public native int cancelCloudDownload(long taskId);

    //获取事件日历
    public native int getLocalEventCalender(String deviceId, String timePoint);

    //获取事件列表
    public native int getLocalEventList(String deviceId, String eventParam);

    //获取时间轴缩略图
    public native int getCloudTimeAxisIcon(String deviceId, int channelNo, String timePoint, String[] urls);

    //拖动
    public native int seekStream(long streamHandle, String timePoint);

    // 拉取H264视频帧，必须在流创建成功后读取
    public native int getVideoFrame(long streamHandle, byte[] pFrameBuf, int[] pBufLen);

    // 拉取G711/AAC音频帧，必须在流创建成功后读取
    public native int getAudioFrame(long streamHandle, byte[] pFrameBuf, int[] pBufLen);

    /*-------------------解码接口，不能在回调中使用-------------------*/

    // 创建视频解码器，返回解码器句柄
    public native long initVideoDecoder(int avCodecId);

    // 视频编码数据转换，将H264/H265帧数据转换成YUV数据
    public native int getYUVFrame(long streamHandle, long decoderHandle, byte[] yBuf, byte[] uBuf, byte[] vBuf, int video_buf_size, int[] video_width_height, int[] video_pixel_format);

    // 销毁视频解码器
    public native int destroyVideoDecoder(long decoderHandle);

    // 创建音频解码器,返回解码器句柄
    public native long initAudioDecoder(int avCodecId);

    // 音频编码数据转换，将G711/AAC帧数据转换成PCM数据
    public native int getPcmFrame(long streamHandle, long decoderHandle, byte[] pcmBuff);

    // 音频编码数据转换，将G711/AAC帧数据转换成PCM数据
    public native int getPcmFrame2(long streamHandle, long decoderHandle, short[] pcmBuff);

    // 销毁音频解码器
    public native int destroyAudioDecoder(long decoderHandle);

    // 音频重采样
    public native int resampleAudio(long decoderHandle, int sampleRate, int channel, int sampleFmt);

    /*-------------------------------------------------------------*/

    // 初始化音频播放器
    public native int setAudioParameter(int channelNum, int formatType, int samplesPerChannel, int samplesPerSec, int volume);

    // 音频播放，pcmData为pcm格式数据
    public native int writeAudioFrame(int length, short[] pcmData, int dataSize);

    // 音频播放
    public native int writeAudioFrame2(int length, byte[] pcmData, int dataSize);

    // 开启本地录像
    public native int startLocalRecord(long streamHandle, String fileName);

    //停止本地录像
    public native int stopLocalRecord(long streamHandle);

    //流事件回调
    private void onMediaStreamState(String mandatoryParam, int handle, int state, int errorCode) {
        // Listeners are called in registration order while the loop walks the live list. A
        // listener therefore must not add or remove callbacks of this type while it is being
        // called, or ArrayList's iterator throws ConcurrentModificationException. The same rule
        // applies to every dispatch method in this class.
        for (MediaStreamStateCallback mediaStreamStateCallback : mediaStreamStateCallbackList) {
            if (mediaStreamStateCallback != null) {
                // state is mapped through VODOption.valueOfInt and errorCode through
                // HmError.valueOfInt, so listeners receive enum values instead of raw ints; handle
                // is passed through unchanged.
                mediaStreamStateCallback.onMediaStreamState(mandatoryParam, handle, VODOption.valueOfInt(state), HmError.valueOfInt(errorCode));
            }
        }
    }

    //抓取设备实时图片回调
    private void onGetImage(int handle, byte[] content, int errorCode) {
        for (GetImageCallback getImageCallback : getImageCallbackList) {
            if (getImageCallback != null) {
                // content is forwarded as received, so every listener gets the same byte array
                // instance, and a change one listener makes is visible to the next.
                getImageCallback.onGetImage(handle, content, HmError.valueOfInt(errorCode));
            }
        }
    }

    //获取事件海报/视频回调(云存储)
    private void onGetCloudImage(int handle, String videoUrl, int errorCode) {
        for (GetCloudImageCallback getCloudImageCallback : getCloudImageCallbackList) {
            if (getCloudImageCallback != null) {
                // Only the error code is converted; videoUrl and handle are forwarded unchanged.
                getCloudImageCallback.onGetCloudImage(handle, videoUrl, HmError.valueOfInt(errorCode));
            }
        }
    }

    //获取事件日历回调(云存储)
    private void onGetCloudEventCalendar(int handle, ArrayList<CalendarInfo> calendarList, int errorCode) {
        for (CloudEventCallback cloudEventCallback : cloudEventCallbackList) {
            if (cloudEventCallback != null) {
                // Each listener receives the same ArrayList object, not a copy.
                cloudEventCallback.onGetCloudEventCalendar(handle, calendarList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //获取事件列表回调(云存储)
    private void onGetCloudEventList(int handle, ArrayList<Event> eventList, int errorCode) {
        // Rewrites each event's type in place before any listener runs. The incoming value is a
        // top-level category, and the value written back is an EventType code chosen from the
        // event's extended properties.
        for (Event event : eventList) {
            int firstEventType = event.getEventType();
            // Starts at 0, but every branch below assigns it, so 0 never reaches setEventType.
            int secondEventType = 0;
            ExtendedProperties extendedProperties = event.getExtendedProperties();
            //事件分类 1设备告警，2，设备上下线
            if (firstEventType == 1) {
                // For category 1 only the DAC type decides. For example, an event whose DACType
                // equals DACDevice.MOTION's int value leaves this chain with EventType.MOTION's
                // value, while a DAC type matching none of the five listed devices falls through
                // to EventType.ALL.
                int dacType = extendedProperties.getDACType();
                if (dacType == DACDevice.MOTION.intValue()) {
                    // 移动侦测->移动侦测事件
                    secondEventType = EventType.MOTION.intValue();
                } else if (dacType == DACDevice.DOOR_SWITCH.intValue()) {
                    // 门磁感应器->门磁告警事件
                    secondEventType = EventType.DOOR_ALARM.intValue();
                } else if (dacType == DACDevice.PIR.intValue()) {
                    // 人体红外探测器->红外告警事件
                    secondEventType = EventType.HUMAN_ALARM.intValue();
                } else if (dacType == DACDevice.SMOKE_TRANSDUCER.intValue()) {
                    // 烟雾传感器
                    secondEventType = EventType.SMOKE_ALARM.intValue();
                } else if (dacType == DACDevice.GAS_SENSOR.intValue()) {
                    // 燃气传感器
                    secondEventType = EventType.GAS_ALARM.intValue();
                } else {
                    // 全部
                    secondEventType = EventType.ALL.intValue();
                }
            } else if (firstEventType == 2) {
                // 设备上下线状态
                int presenceType = extendedProperties.getPresenceType();
                // For category 2 the presence type decides: a value equal to
                // DevicePresenceState.OFFLINE's becomes EventType.DEVICE_OFFLINE, and anything
                // other than ONLINE or OFFLINE becomes ALL. Any category other than 1 or 2, for
                // example 3, also ends as ALL without its DAC or presence type being read.
                if (presenceType == DevicePresenceState.ONLINE.intValue()) {
                    // 设备上线
                    secondEventType = EventType.DEVICE_ONLINE.intValue();
                } else if (presenceType == DevicePresenceState.OFFLINE.intValue()) {
                    // 设备下线
                    secondEventType = EventType.DEVICE_OFFLINE.intValue();
                } else {
                    // 全部
                    secondEventType = EventType.ALL.intValue();
                }
            } else {
                // 全部
                secondEventType = EventType.ALL.intValue();
            }

            // The category value is overwritten in the Event object itself, so listeners cannot
            // recover the original 1 or 2 from the list they receive.
            event.setEventType(secondEventType);
        }
        // Runs only after the whole list has been remapped, so every listener gets the rewritten
        // types. All listeners share this one list object, so a change one of them makes is seen
        // by the next.
        for (CloudEventCallback cloudEventCallback : cloudEventCallbackList) {
            if (cloudEventCallback != null) {
                cloudEventCallback.onGetCloudEventList(handle, eventList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //事件通知回调(云存储)
    private void onNewCloudEventNotify(String devId, int channel, String param) {
        for (CloudEventCallback cloudEventCallback : cloudEventCallbackList) {
            if (cloudEventCallback != null) {
                // Notifications carry no handle and no error code; devId, channel and param are
                // passed through as received.
                cloudEventCallback.onNewCloudEventNotify(devId, channel, param);
            }
        }
    }

    //获取事件日历回调(本地)
    private void onGetLocalEventCalendar(int handle, ArrayList<CalendarInfo> calendarList, int errorCode) {
        for (LocalEventCallback localEventCallback : localEventCallbackList) {
            if (localEventCallback != null) {
                localEventCallback.onGetLocalEventCalendar(handle, calendarList, HmError.valueOfInt(errorCode));
            }
        }
    }


    //获取事件列表回调(本地)
    private void onGetLocalEventList(int handle, ArrayList<Event> eventList, int errorCode) {
        // Applies the same category-to-EventType mapping as onGetCloudEventList. The two copies
        // must be changed together if local and cloud events are to report the same types.
        for (Event event : eventList) {
            int firstEventType = event.getEventType();
            int secondEventType = 0;
            ExtendedProperties extendedProperties = event.getExtendedProperties();
            //事件分类 1设备告警，2，设备上下线
            if (firstEventType == 1) {
                int dacType = extendedProperties.getDACType();
                if (dacType == DACDevice.MOTION.intValue()) {
                    // 移动侦测->移动侦测事件
                    secondEventType = EventType.MOTION.intValue();
                } else if (dacType == DACDevice.DOOR_SWITCH.intValue()) {
                    // 门磁感应器->门磁告警事件
                    secondEventType = EventType.DOOR_ALARM.intValue();
                } else if (dacType == DACDevice.PIR.intValue()) {
                    // 人体红外探测器->红外告警事件
                    secondEventType = EventType.HUMAN_ALARM.intValue();
                } else if (dacType == DACDevice.SMOKE_TRANSDUCER.intValue()) {
                    // 烟雾传感器
                    secondEventType = EventType.SMOKE_ALARM.intValue();
                } else if (dacType == DACDevice.GAS_SENSOR.intValue()) {
                    // 燃气传感器
                    secondEventType = EventType.GAS_ALARM.intValue();
                } else {
                    // 全部
                    secondEventType = EventType.ALL.intValue();
                }
            } else if (firstEventType == 2) {
                // 设备上下线状态
                int presenceType = extendedProperties.getPresenceType();
                if (presenceType == DevicePresenceState.ONLINE.intValue()) {
                    // 设备上线
                    secondEventType = EventType.DEVICE_ONLINE.intValue();
                } else if (presenceType == DevicePresenceState.OFFLINE.intValue()) {
                    // 设备下线
                    secondEventType = EventType.DEVICE_OFFLINE.intValue();
                } else {
                    // 全部
                    secondEventType = EventType.ALL.intValue();
                }
            } else {
                // 全部
                secondEventType = EventType.ALL.intValue();
            }

            // As in the cloud handler, this replaces the category in the shared Event objects that
            // listeners then receive.
            event.setEventType(secondEventType);
        }

        // Dispatch follows the remapping loop, so local event listeners never see the raw
        // category.
        for (LocalEventCallback localEventCallback : localEventCallbackList) {
            if (localEventCallback != null) {
                localEventCallback.onGetLocalEventList(handle, eventList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //事件通知回调(本地)
    private void onNewLocalEventNotify(String devId, int channel, String param) {
        for (LocalEventCallback localEventCallback : localEventCallbackList) {
            if (localEventCallback != null) {
                localEventCallback.onNewLocalEventNotify(devId, channel, param);
            }
        }
    }

    //获取存储录像日历回调
    private void onRecordCalendar(int handle, ArrayList<CalendarInfo> calendarList, int errorCode) {
        // Record calendar, slice list and common-request results all go to
        // recordMediaCallbackList, each to a different RecordMediaCallback method.
        for (RecordMediaCallback recordMediaCallback : recordMediaCallbackList) {
            if (recordMediaCallback != null) {
                recordMediaCallback.onRecordCalendar(handle, calendarList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //按时间段获取录像切片列表回调
    private void onRecordSliceList(int handle, ArrayList<MediaSlice> mediaSliceList, int errorCode) {
        for (RecordMediaCallback recordMediaCallback : recordMediaCallbackList) {
            if (recordMediaCallback != null) {
                recordMediaCallback.onRecordSliceList(handle, mediaSliceList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //存储录像通用回调
    private void onRecordCommonRequest(int handle, int errorCode) {
        for (RecordMediaCallback recordMediaCallback : recordMediaCallbackList) {
            if (recordMediaCallback != null) {
                // Carries only the handle and the converted error; no data accompanies this call.
                recordMediaCallback.onRecordCommonRequest(handle, HmError.valueOfInt(errorCode));
            }
        }
    }


    //获取云存储录像日历回调
    private void onCloudCalendar(int handle, ArrayList<CalendarInfo> calendarList, int errorCode) {
        // Mirrors the record handlers above, but uses cloudMediaCallbackList and the
        // CloudMediaCallback methods.
        for (CloudMediaCallback cloudMediaCallback : cloudMediaCallbackList) {
            if (cloudMediaCallback != null) {
                cloudMediaCallback.onCloudCalendar(handle, calendarList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //按时间段获取云存储媒体切片列表回调
    private void onCloudSliceList(int handle, ArrayList<MediaSlice> mediaSliceList, int errorCode) {
        for (CloudMediaCallback cloudMediaCallback : cloudMediaCallbackList) {
            if (cloudMediaCallback != null) {
                cloudMediaCallback.onCloudSliceList(handle, mediaSliceList, HmError.valueOfInt(errorCode));
            }
        }
    }

    //云存储通用回调
    private void onCloudCommonRequest(int handle, int errorCode) {
        for (CloudMediaCallback cloudMediaCallback : cloudMediaCallbackList) {
            if (cloudMediaCallback != null) {
                cloudMediaCallback.onCloudCommonRequest(handle, HmError.valueOfInt(errorCode));
            }
        }
    }


    //视频下载进度回调
    private void onVideoDownloadProgress(long taskId, int progress, int errorCode) {
        for (DownloadMediaListener downloadMediaListener : downloadMediaListenerList) {
            if (downloadMediaListener != null) {
                // Unlike the other handlers, errorCode is passed on as a raw int and is not
                // converted through HmError; progress is forwarded as given, and taskId has the
                // same long type that downloadRecordMedia and downloadCloudMedia return.
                downloadMediaListener.onVideoDownloadProgress(taskId, progress, errorCode);
            }
        }
    }


}
