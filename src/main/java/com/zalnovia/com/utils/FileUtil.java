package com.zalnovia.com.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * FileUtil
 * Class Func: 上传文件名、临时图片及下载文件路径的生成
 */
public class FileUtil {

    /**
     * Folder under getFilesDir() that downloaded files are stored in.
     */
    private static final String DOWNLOAD_DIR = "files";

    /**
     * Folder under the cache directory for temporary images.
     */
    private static final String IMAGE_TEMP_DIR = "images";

    private FileUtil() {
    }

    /**
     * A new, unique object name for an upload to OSS, e.g.
     * "android/photo/20240510/3f2c...9a.jpg". Photos and other files go to separate folders,
     * grouped by upload day.
     *
     * @param extension file extension without the dot, e.g. "jpg"; empty gives a name without one
     * @param isPhoto   true for photos, false for files, signatures and other uploads
     */
    public static String getServerFileName(String extension, boolean isPhoto) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        String name = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder("android/");
        sb.append(isPhoto ? "photo" : "file").append('/').append(day).append('/').append(name);
        if (extension != null && extension.length() > 0) {
            sb.append('.').append(extension.toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * A time-stamped jpg file name such as "IMG_20240510_093015_123.jpg".
     */
    public static String getImageTempName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /**
     * Full path of a new temporary jpg in the app's cache; the folder is created if needed but
     * the file itself is not.
     */
    public static String getImageTempPath(Context context) {
        File dir = new File(context.getCacheDir(), IMAGE_TEMP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, getImageTempName());
        int index = 1;
        while (file.exists()) {
            file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
            index++;
        }
        return file.getAbsolutePath();
    }

    /**
     * Where to store a download under getFilesDir()/files. The original name is kept unless a
     * file of that name is already there, in which case " (1)", " (2)" ... is added before the
     * extension. The folder is created if needed.
     *
     * @return index 0 the full store path, index 1 the file name alone
     */
    public static String[] getDownloadFilePath(Context context, String fileName) {
        File dir = new File(context.getFilesDir(), DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = (fileName == null || fileName.trim().length() == 0) ? "file" : fileName.trim();
        // A name must not reach outside the folder.
        name = name.replace('/', '_').replace('\\', '_');
        if (name.equals(".") || name.equals("..")) {
            name = "file";
        }

        String baseName = name;
        String extension = "";
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            baseName = name.substring(0, dot);
            extension = name.substring(dot);
        }

        String saveName = name;
        int index = 1;
        while (new File(dir, saveName).exists()) {
            saveName = baseName + " (" + index + ")" + extension;
            index++;
        }
        return new String[]{new File(dir, saveName).getAbsolutePath(), saveName};
    }
}
