/*
 * Packs the log data kept under logDir/log into logDir/log.zip, encrypting it when a password is
 * given, and hands that archive to an email app through a share chooser. The two steps share only
 * the fixed archive path, so zipLogs has to succeed before sendLogByEmail runs, since the latter
 * attaches that path as is. A single instance is kept: the context and logDir of the first
 * getInstance call are used for all later ones.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;
import android.text.TextUtils;

import com.torrelia.care.viewer.R;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;

/**
 * SDK Log导出功能
 */
public class LogExporter {
    Context context;
    String logDir;

    private static LogExporter instance;

    private LogExporter(Context context,String logDir) {
        this.context = context;
        this.logDir = logDir;
    }

    /**
     * Later calls ignore their arguments and return the first instance.
     */
    public static LogExporter getInstance(Context context, String logDir) {
        if (instance == null)
            instance = new LogExporter(context,logDir);
        return instance;
    }

    /**
     * 压缩日志
     *
     * @param password 密码，可为空
     * @return 返回压缩文件路径，如果为null则压缩失败
     */
    public String zipLogs(String password) {
        // The source is logDir/log; if that is not a directory it is added as a single file.
        String src = logDir + "/log";
        File srcFiles = new File(src);
        String zipFileName = logDir + "/log.zip";
        ZipParameters params = new ZipParameters();
        params.setCompressionMethod(8);// 压缩方法
        params.setCompressionLevel(5);// 压缩级别
        // 设置密码
        if (!TextUtils.isEmpty(password)) {
            params.setEncryptFiles(true);
            params.setEncryptionMethod(0);
            params.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipFile = new ZipFile(zipFileName);
            if (srcFiles.isDirectory()) {
                // 要打包的是一个文件夹
                zipFile.addFolder(srcFiles, params);
            } else {
                // 要打包的是单个文件
                zipFile.addFile(srcFiles, params);
            }
            return zipFileName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以邮件的方式发送文件
     */
    public void sendLogByEmail() {
        String receiviers[] = new String[]{"dev@camservice.example"};
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The grant flags let the receiving app open the content URI built below without its own
        // storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.log_collection_email_tips));
        shareIntent.putExtra(Intent.EXTRA_EMAIL, receiviers);
        Uri contactUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File zippedFile = new File(logDir + "/log.zip");
            contactUri = FileProvider.getUriForFile(context, "com.torrelia.care.viewer.fileprovider", zippedFile);
        } else {
            contactUri = Uri.parse("file://" + logDir + "/log.zip");
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, contactUri);
        shareIntent.setType("application/x-zip-compressed");
        // A chooser lets the user pick which email app receives the intent.
        context.startActivity(Intent.createChooser(
                shareIntent,
                context.getResources().getString(R.string.select_email_app)));
    }

}
