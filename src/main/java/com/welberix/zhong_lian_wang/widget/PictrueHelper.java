/*
 * Turns a Uri returned by a picture picker into a file-system path, or null when no path can be
 * found. getPath picks a branch by scheme and, for document Uris from KITKAT on, by provider
 * authority. Some branches build the path directly; the others hand a Uri to getDataColumn, which
 * reads the MediaStore DATA column of the first matching row. The class keeps no state.
 */
package com.welberix.zhong_lian_wang.widget;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册返回的图片 Uri 转为文件路径。
 */
public class PictrueHelper {

    /**
     * file:// 直接取路径；content:// 查媒体库的 _data 列（含 4.4 起的文档 Uri）。取不到返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like type:rest, so split[0] is the volume or media type and
            // split[1] the part after the colon.
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // 外部存储：primary:DCIM/a.jpg
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    // Only the primary volume is resolved: primary:DCIM/a.jpg becomes the external
                    // storage directory plus /DCIM/a.jpg. Other volumes fall through to the null
                    // return.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // Dropping the four-character raw: prefix leaves the path, e.g.
                    // raw:/storage/x.pdf gives /storage/x.pdf.
                    return docId.substring(4);
                }
                long id;
                try {
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    // A non-numeric id cannot be appended as a row id, so the document Uri itself
                    // is queried.
                    return getDataColumn(context, uri, null, null);
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // 媒体：image:123
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Images is the default, so any type other than video or audio queries the images
                // table.
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The row is picked by _id bound to split[1], e.g. 123 for image:123.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Projects only the DATA column and returns the first row's value. It returns null when the
     * cursor is null or empty, or when the query throws. The finally block closes the cursor on
     * every path, including the early return.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
