package com.torrelia.grouping.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.GetImageCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.PictureType;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.grouping.data.bean.LocalDataGroupBean;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.status.VideoStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The group screen's data: the group's cameras from the local group store, the state of its
 * video area, and the capture of a picture of each camera through the SDK.
 */
public class GroupVideoViewModel extends AndroidViewModel {

    private final VideoStatus videoStatus = new VideoStatus();
    private final List<String> deviceIds = new ArrayList<>();
    private final Media media = HmSDK.getInstance().getMedia();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Requests of pictures this screen asked for; other screens' pictures come to the callback too. */
    private final Set<Integer> captureRequests = new HashSet<>();

    private final GetImageCallback captureCallback = new GetImageCallback() {
        @Override
        public void onGetImage(int requestId, byte[] data, HmError error) {
            synchronized (captureRequests) {
                if (!captureRequests.remove(requestId)) {
                    return;
                }
            }
            boolean saved = error == HmError.HM_OK && data != null && savePicture(requestId, data);
            mainHandler.post(() -> Toast.makeText(getApplication(),
                    saved ? R.string.save_photo_success : R.string.warnning_save_photo_failed,
                    Toast.LENGTH_SHORT).show());
        }
    };

    public GroupVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /** Reads the cameras of group uuid, in their order, and returns the group for the screen. */
    public VideoStateBean loadGroup(String uuid, String groupName) {
        deviceIds.clear();
        for (LocalDataGroupBean row : LocalDataGroupBean.find("uuid = ?", uuid)) {
            deviceIds.add(row.getDeviceId());
        }
        videoStatus.setTitle(groupName);
        return new VideoStateBean(uuid, groupName);
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    /** The capture button: asks each camera of group uid for a picture and saves it to the album. */
    public void onClickItem(View view, String uid) {
        for (LocalDataGroupBean row : LocalDataGroupBean.find("uuid = ?", uid)) {
            synchronized (captureRequests) {
                captureRequests.add(media.getLiveStreamImage(row.getDeviceId(), 0, PictureType.NORMAL,
                        captureCallback));
            }
        }
    }

    private boolean savePicture(int requestId, byte[] data) {
        File file = new File(FileUtil.getOrCreateExternalDir(StoragePaths.localPictureDir),
                System.currentTimeMillis() + "_" + requestId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCleared() {
        media.removeGetImageCallback(captureCallback);
    }
}
