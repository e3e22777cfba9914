/*
 * Lists the regular files of one album folder, newest first, in a ListView. onCreate uses the
 * "type" extra to pick the folder through folderOf, reads its files once into the files list,
 * sorts them by modification time and shows the empty-state layout when there are none.
 * FileAdapter then draws each row from that same list and the type field. Pictures get a
 * downsampled thumbnail and a picture size; every other type gets only a video size. The list is
 * not reloaded after onCreate.
 */
package com.torrelia.care.viewer;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.torrelia.care.viewer.databinding.LocalVideoListItemBinding;
import com.torrelia.care.viewer.databinding.LocalvideolistBinding;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The files of one folder of the local album, newest first. The "type" extra picks the folder:
 * 1 local videos, 2 local pictures, 3 downloaded cloud videos, 4 downloaded recordings.
 */
public class LocalVideoList extends BaseActivity {
    /**
     * Filled once in onCreate and read by FileAdapter by position, so a row's position is its
     * index here.
     */
    private final List<File> files = new ArrayList<>();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        LocalvideolistBinding binding = LocalvideolistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customTitleBar(R.layout.custom_title_bar_main, R.string.client_local_album_title, R.string.back_nav_item, 0, 2);
        isShowNetWorkDialog = false;
        // Without the extra the screen falls back to 1, the local video folder.
        type = getIntent().getIntExtra("type", 1);
        // listFiles returns null when the path is not a readable directory, which the check below
        // treats as an empty folder.
        File[] list = FileUtil.getOrCreateExternalDir(folderOf(type)).listFiles();
        if (list != null) {
            for (File file : list) {
                // Subfolders are skipped so that only files become rows.
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        // Comparing b before a sorts in descending order, so a file modified at 2000 ms comes
        // before one at 1000 ms; Long.compare avoids the overflow an int-cast subtraction could
        // hit.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        binding.listView.setAdapter(new FileAdapter());
        binding.noVideoLayout.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Any value other than 2, 3 or 4, including 1 and unknown ones such as 7, maps to the local
     * video folder.
     */
    private static String folderOf(int type) {
        switch (type) {
            case 2:
                return StoragePaths.localPictureDir;
            case 3:
                return StoragePaths.cloudDownloadDir;
            case 4:
                return StoragePaths.recordDownloadDir;
            default:
                return StoragePaths.localVideoDir;
        }
    }

    private class FileAdapter extends BaseAdapter {
        /**
         * One formatter per adapter, used only from getView on the UI thread.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions are stable ids because the list never changes after onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row by binding to it, and inflates a new one only when there is
            // none.
            LocalVideoListItemBinding item = convertView == null
                    ? LocalVideoListItemBinding.inflate(getLayoutInflater(), parent, false)
                    : LocalVideoListItemBinding.bind(convertView);
            File file = files.get(position);
            String size = Formatter.formatFileSize(LocalVideoList.this, file.length());
            item.videoTypeText.setText(file.getName());
            item.dateText.setText(dateFormat.format(new Date(file.lastModified())));
            // Because type is fixed for the whole screen, every row takes the same branch, so a
            // recycled row never mixes the two layouts.
            if (type == 2) {
                item.videoSizeLayout.setVisibility(View.GONE);
                item.pictureSizeLayout.setVisibility(View.VISIBLE);
                item.forwardImage.setVisibility(View.GONE);
                item.pictureSizeText.setText(size);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at 1/8 width and height: a 4000x3000 photo becomes 500x375, 1/64 of the
                // pixels. If the file cannot be decoded, decodeFile returns null and the icon is
                // cleared.
                options.inSampleSize = 8;
                item.iconImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
            } else {
                // Video rows keep the icon from the row layout and only show the size.
                item.pictureSizeLayout.setVisibility(View.GONE);
                item.videoSizeLayout.setVisibility(View.VISIBLE);
                item.videoSizeText.setText(size);
            }
            return item.getRoot();
        }
    }
}
