package com.zalnovia.com.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * OpenFileUtil
 * Class Func: 调用系统中可处理该类型的应用打开本地文件
 */
public class OpenFileUtil {

    private OpenFileUtil() {
    }

    /**
     * Opens the local file with an ACTION_VIEW intent typed by its extension, e.g. ".pdf" as
     * "application/pdf"; an unknown extension is offered as any type. The file is shared through
     * the FileProvider with authority "&lt;package&gt;.fileprovider", which must be declared in the
     * manifest with a path covering the file's folder; without it only versions before Android
     * 7.0 fall back to a file Uri. A toast tells the user when the file is missing, cannot be
     * shared or no app can open it.
     */
    public static void openFile(Context context, String path) {
        if (context == null) {
            return;
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // No provider for this authority, or the folder is not among its paths. Before
            // Android 7.0 a file Uri may still be handed out; from 7.0 on it would throw.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                Toast.makeText(context, "无法打开此文件", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The MIME type for the file name's extension, or the match-all type when it is unknown.
     */
    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = fallbackMimeType(extension);
            }
            if (mimeType != null) {
                return mimeType;
            }
        }
        return "*/*";
    }

    /**
     * Office and text types some devices' MimeTypeMap does not know.
     */
    private static String fallbackMimeType(String extension) {
        switch (extension) {
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "pdf":
                return "application/pdf";
            case "txt":
            case "log":
                return "text/plain";
            case "zip":
                return "application/zip";
            case "rar":
                return "application/x-rar-compressed";
            default:
                return null;
        }
    }
}
