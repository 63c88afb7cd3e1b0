/*
 * Chooses and remembers the directory for downloaded APK files, and keeps a small JSON table of
 * download entries in a cache file. getDownloadPath computes the directory once and stores it in a
 * static field. On Android N and later it prefers a directory derived from the app's file-provider
 * paths XML; otherwise, or if that fails, it uses an external files subdirectory.
 * loadDownloadConfig reads the cache file into a map keyed by a hash of each entry's URL.
 * saveDownloadConfig keeps at most three entries, highest priority first, deletes the files of the
 * rest and rewrites the cache file. Failures are logged and give empty results instead of
 * exceptions.
 */
package cn.jpush.android.download2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.util.CommonServiceFinder;
import cn.jpush.android.util.FileUtils;
import cn.jpush.android.util.IoUtils;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class InAppDownloadConfig {

    /**
     * Empty means not yet computed; an empty result is stored as well, so a failed lookup is tried
     * again on the next call.
     */
    private static String downloadPath = "";
    private static String apkResDirName = "apk_res";

    public static String getDownloadPath() {
        if (!TextUtils.isEmpty(downloadPath)) {
            return downloadPath;
        }
        String apkPath = "";
        try {
            Context context = JPushConstants.mApplicationContext;
            if (context != null) {
                // Below N the plain external files directory is used; getExternalFilesDir returns
                // null when external storage is unavailable, which leaves the path empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    File externalFilesDir = context.getExternalFilesDir("jpush_apks");
                    if (externalFilesDir != null) {
                        apkPath = externalFilesDir.getAbsolutePath();
                    }
                } else {
                    // prefer the path declared by the file provider, fall back to getExternalFilesDir
                    ProviderInfo providerInfo = CommonServiceFinder.getProviderInfo(context);
                    if (providerInfo != null) {
                        apkPath = parseProviderPath(context, providerInfo);
                    }
                    if (TextUtils.isEmpty(apkPath)) {
                        if (providerInfo != null) {
                            Logger.w("InAppDownloadConfig", "parse xml download file path failed, buildVersion: " + Build.VERSION.SDK_INT);
                        }
                        File externalFilesDir = context.getExternalFilesDir("jpush_apks");
                        if (externalFilesDir != null) {
                            apkPath = externalFilesDir.getAbsolutePath();
                        }
                    }

                }
            }
        } catch (Throwable ignored) {

        }
        Logger.d("InAppDownloadConfig", "download path: " + apkPath);
        downloadPath = apkPath;
        return downloadPath;
    }

    /**
     * Reads the provider's FILE_PROVIDER_PATHS XML and maps each recognised tag to an absolute
     * directory ending in the APK subdirectory. It then picks one directory by a fixed preference
     * order, and returns "" on any missing piece or exception.
     */
    private static String parseProviderPath(Context context, ProviderInfo providerInfo) {
        try {
            XmlResourceParser in;
            File fileCacheDir = null;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Logger.w("InAppDownloadConfig", "[parseXmlFileMetaData] getPackageManager pm is null");
                return "";
            }
            // Resolves the provider again with GET_META_DATA because loadXmlMetaData needs
            // metaData to be filled in; the ProviderInfo passed in is used only for its authority.
            ProviderInfo resolveContentProvider = packageManager.resolveContentProvider(providerInfo.authority, PackageManager.GET_META_DATA);

            if (resolveContentProvider == null) {
                Logger.ww("InAppDownloadConfig", "[resolveContentProvider] provider info is null");
                return "";
            }

            if (resolveContentProvider.metaData == null) {
                Logger.ww("InAppDownloadConfig", "get metaData from resolveContentProvider is null");
                return "";
            }
            in = resolveContentProvider.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
            if (in == null) {
                Logger.ww("InAppDownloadConfig", "Missing android.support.FILE_PROVIDER_PATHS meta-data");
                return "";
            }

            // Keyed by tag name, so a later element with the same tag replaces the directory
            // recorded for an earlier one.
            Map<String, String> strategy = new HashMap<>();
            int type;
            // Walks parser events until END_DOCUMENT; only start tags are looked at, and their
            // name and path attributes are read with no namespace.
            while ((type = in.next()) != XmlResourceParser.END_DOCUMENT) {
                if (type == XmlResourceParser.START_TAG) {
                    final String tag = in.getName();
                    final String name = in.getAttributeValue(null, "name");
                    final String path = in.getAttributeValue(null, "path");
                    boolean needAddPath = true;
                    if ("root-path".equals(tag)) {
                        // no directory is resolved for root-path
                    } else if ("files-path".equals(tag)) {
                        fileCacheDir = context.getFilesDir();
                    } else if ("cache-path".equals(tag)) {
                        fileCacheDir = context.getCacheDir();
                    } else if ("external-path".equals(tag)) {
                        fileCacheDir = Environment.getExternalStorageDirectory();
                    } else if ("external-files-path".equals(tag)) {
                        // getExternalFilesDir already appends the declared path, so the path must
                        // not be joined a second time.
                        fileCacheDir = context.getExternalFilesDir(path);
                        needAddPath = false;
                    } else if ("external-cache-path".equals(tag)) {
                        fileCacheDir = context.getExternalCacheDir();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && "external-media-path".equals(tag)) {
                        File[] externalMediaDirs = context.getExternalMediaDirs();
                        if (externalMediaDirs.length > 0) {
                            fileCacheDir = externalMediaDirs[0];
                        }
                    }

                    String apkPath = "";
                    if (fileCacheDir != null) {
                        if (needAddPath) {
                            // Example: files-path with path "downloads" gives
                            // <filesDir>/downloads, and the next step makes it
                            // <filesDir>/downloads/jpush_apks; a declared path already equal to
                            // that subdirectory name is not appended twice.
                            apkPath = fileCacheDir.getAbsolutePath() + File.separator + path;
                        } else {
                            apkPath = fileCacheDir.getAbsolutePath();
                        }
                        if (!path.equals("jpush_apks")) {
                            apkPath = apkPath + File.separator + "jpush_apks";
                        }
                        Logger.d("InAppDownloadConfig", "tag: " + tag + ", name: " + name + ", userPath: " + path + ", apkPath: " + apkPath);
                        strategy.put(tag, apkPath);
                    }
                }
            }

            // Preference order is external-files, external-cache, external-media, files, cache,
            // then external storage root; the first non-empty candidate wins.
            if (strategy.size() > 0) {
                String apkPath = strategy.get("external-files-path");
                if (TextUtils.isEmpty(apkPath)) {
                    apkPath = strategy.get("external-cache-path");
                    if (TextUtils.isEmpty(apkPath)) {
                        apkPath = strategy.get("external-media-path");
                        if (TextUtils.isEmpty(apkPath)) {
                            apkPath = strategy.get("files-path");
                            if (TextUtils.isEmpty(apkPath)) {
                                apkPath = strategy.get("cache-path");
                                if (TextUtils.isEmpty(apkPath)) {
                                    apkPath = strategy.get("external-path");
                                }
                            }
                        }
                    }
                }
                Logger.d("InAppDownloadConfig", "apk download path: " + apkPath);
                return apkPath;
            }
        } catch (Throwable e) {
            Logger.w("InAppDownloadConfig", "parse provider meta-data failed, " + e.getMessage());
        }
        return "";
    }

    @SuppressWarnings("resource")
    public static LinkedHashMap<String, DownloadEntry> loadDownloadConfig(Context context) {

        // A LinkedHashMap keeps entries in the order they are put in, which saveDownloadConfig
        // relies on when it keeps the first three.
        LinkedHashMap<String, DownloadEntry> config = new LinkedHashMap<>();

        if (context == null) {
            Logger.w("InAppDownloadConfig", "unexcepted , context is null");
            return config;
        }
        FileInputStream is = null;
        try {
            // A missing file means nothing has been saved yet, and an empty map is returned.
            File file = FileUtils.getCacheFile(context, "dl.cfg.cache");
            if (file == null || !file.exists()) {
                return config;
            }

            is = new FileInputStream(file);

            byte[] bytes = IoUtils.readBytes(is);

            // The bytes are decoded with the platform default charset.
            JSONObject obj = new JSONObject(new String(bytes));
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Each stored object is rebuilt through fromJson and skipped if that returns null;
                // the map key is recomputed from the entry's url instead of reusing the stored
                // key.
                DownloadEntry entry = DownloadEntry.fromJson(obj.getJSONObject(key).toString());
                if (entry != null) {
                    config.put(CommonServiceFinder.hashUrl(entry.url), entry);
                }
            }

            Logger.d("InAppDownloadConfig", "[readDownloadConfig] config json: " + obj.toString());
        } catch (Throwable e) {
            Logger.w("InAppDownloadConfig", "load objects error:" + e.getMessage());
        } finally {
            IoUtils.closeQuietly(is);
        }
        return config;
    }

    /**
     * Orders entries by descending priority, for example priorities 1, 5, 3 become 5, 3, 1.
     * Collections.sort is stable, so entries with equal priority keep their earlier relative
     * order.
     */
    public static LinkedHashMap<String, DownloadEntry> sortConfigs(LinkedHashMap<String, DownloadEntry> config) {
        LinkedHashMap<String, DownloadEntry> sortedConfig = new LinkedHashMap<>();
        try {
            Set<Map.Entry<String, DownloadEntry>> set = config.entrySet();
            List<Map.Entry<String, DownloadEntry>> list = new ArrayList<>(set);
            Collections.sort(list, new Comparator<Map.Entry<String, DownloadEntry>>() {
                @Override
                public int compare(Map.Entry<String, DownloadEntry> o1,
                                   Map.Entry<String, DownloadEntry> o2) {
                    if (o2.getValue().priority > o1.getValue().priority) {
                        return 1;
                    } else if (o2.getValue().priority < o1.getValue().priority) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            for (Map.Entry<String, DownloadEntry> map : list) {
                sortedConfig.put(map.getKey(), map.getValue());
            }
        }catch (Throwable e){
            Logger.w("InAppDownloadConfig" , "sort file map filed. error: " + e.getMessage());
        }
        return sortedConfig;
    }

    public static void saveDownloadConfig(Context context, LinkedHashMap<String, DownloadEntry> config) {
        try {
            File file = FileUtils.getCacheFile(context, "dl.cfg.cache");
            if (file != null) {
                JSONObject obj = new JSONObject();
                // Sorting happens only with three or more entries; with fewer, every entry is kept
                // anyway, so order does not change what is saved.
                if (config.values().size() >= 3) {
                    config = sortConfigs(config);
                }
                int index = 0;
                for (Map.Entry<String, DownloadEntry> entry : config.entrySet()) {
                    DownloadEntry value = entry.getValue();
                    // Only the first three entries are written. Example: priorities 9, 7, 5, 3, 1
                    // keep 9, 7 and 5, while the entries with 3 and 1 leave the table and their
                    // files are deleted.
                    if (index < 3) {
                        obj.put(entry.getKey(), new JSONObject(value.toJsonString()));
                    } else {
                        String filePath = value.getFilePath();
                        File oldFile = new File(filePath);
                        if (oldFile.exists() && oldFile.isFile()) {
                            // The result of delete is ignored; the entry is dropped from the saved
                            // table whether or not its file existed or was removed.
                            oldFile.delete();
                            Logger.d("InAppDownloadConfig", "exceed max template cache count, delete old template file: " + filePath + ", maxCacheCount: 3");
                        }
                    }
                    index++;
                }
                Logger.d("InAppDownloadConfig", "[saveDownloadConfig] cache config info: " + obj.toString() + ", size: " + config.values().size());
                // Replaces the whole file content, so the file holds only the entries kept in this
                // call.
                FileUtils.writeString(file.getAbsolutePath(), obj.toString());
            }
        } catch (Throwable e) {
            Logger.w("InAppDownloadConfig" , "save download config to file failed. error: " + e.getMessage());
        }
    }

}
