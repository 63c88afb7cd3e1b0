/*
 * Static helpers that turn a picked Uri into a local file. getFileName gives a name,
 * getDocumentCacheDir gives a folder, generateFileName reserves a unique empty file there, and
 * saveFileFromUri copies the bytes into it. Callers chain them in that order. Errors are printed
 * rather than thrown, so callers have to check the null results themselves.
 */
package com.welberix.zhong_lian_wang.widget;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把选择器返回的文档（content:// 等）复制到应用缓存目录，得到可按路径使用的文件。
 */
public class HWUtil {

    private static final String DOCUMENTS_DIR = "documents";

    /**
     * 文档的显示名称；查不到时用 Uri 路径的最后一段
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            // Asks only for the display name column; if the query fails or is empty, the name is
            // taken from the Uri's last path segment.
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name;
    }

    /**
     * 缓存目录下的 documents 目录，不存在则创建
     */
    public static File getDocumentCacheDir(Context context) {
        // Lives under the app's cache directory, which the system may clear when space runs low.
        File dir = new File(context.getCacheDir(), DOCUMENTS_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 在 directory 下新建名为 name 的空文件；重名时在扩展名前加 (1)、(2)…。name 为空或创建失败返回 null
     */
    public static File generateFileName(String name, File directory) {
        if (name == null) {
            return null;
        }
        File file = new File(directory, name);
        if (file.exists()) {
            String fileName = name;
            String extension = "";
            int dotIndex = name.lastIndexOf('.');
            // Checking dotIndex > 0 keeps a name with only a leading dot, such as .profile, whole,
            // so the counter goes at the end: .profile(1).
            if (dotIndex > 0) {
                fileName = name.substring(0, dotIndex);
                extension = name.substring(dotIndex);
            }
            int index = 0;
            while (file.exists()) {
                // With report.pdf and report(1).pdf already present, the loop tries (1), then (2),
                // and stops at report(2).pdf.
                index++;
                file = new File(directory, fileName + '(' + index + ')' + extension);
            }
        }
        try {
            // createNewFile returns false if the file already exists, and then this method returns
            // null without trying another name.
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 把 uri 的内容写到 destinationPath
     */
    public static void saveFileFromUri(Context context, Uri uri, String destinationPath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            os = new FileOutputStream(destinationPath);
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is deleted, so the caller finds no truncated copy.
            new File(destinationPath).delete();
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
