/*
 * Finds the distribution channel name. getChannel tries, in order: the in-memory cachedChannel; a
 * value saved in default SharedPreferences for the current versionCode; a META-INF entry in the
 * installed APK whose name starts with META-INF/channel; and finally the UMENG_CHANNEL manifest
 * meta-data. A channel found in the APK is saved together with the versionCode, so an app update
 * forces a fresh read of the APK.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    public static final String PREF_CHANNEL = "channel";
    public static final String PREF_CHANNEL_VERSION = "channel_version";
    // 这个key是要与Android工程src/AndroidManifest.xml里面的UMENG_CHANNEL配置想对应
    public static final String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";
    public static final String UNKNOWN_CHANNEL = "unknown";

    /**
     * Holds the last resolveChannel lookup, which can be an empty string when nothing was found.
     * getCachedChannel treats empty the same as null.
     */
    public static String cachedChannel = null;
    public static String manifestChannel = null;

    /**
     * Performs no I/O. It reports only what earlier calls stored, and returns "unknown" before any
     * such call.
     */
    public static String getCachedChannel() {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        if (!TextUtils.isEmpty(manifestChannel)) {
            return manifestChannel;
        }
        return UNKNOWN_CHANNEL;
    }

    /**
     * Scans the APK zip for the first entry starting with META-INF/ plus encodeKey and returns the
     * text after that entry's first underscore. For example, META-INF/channel_abc_1 gives abc_1,
     * because the substring starts one character past parts[0]. Returns "" when no entry matches,
     * the name has no underscore, or the APK cannot be read.
     */
    public static String readChannelFromApk(Context context, String encodeKey) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        // 源apk
        String sourceDir = appinfo.sourceDir;
        // new zip file
        ZipFile zipfile = null;
        // 匹配到的入口名
        String entryName = "";
        // 以 "META-INF/"+encodeKey 为前缀查找
        String key = "META-INF/" + encodeKey;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String name = entry.getName();
                if (name.startsWith(key)) {
                    entryName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 格式如XXXXX,XXXX_123456 中间是有个英文下划线的
        String[] parts = entryName.split("_");
        if (parts.length >= 2) {
            // 从 "_" 后面截取渠道的 Id
            return entryName.substring(parts[0].length() + 1);
        } else {
            // 返回默认值
            return "";
        }
    }

    public static String getChannel(Context context) {
        return resolveChannel(context, getManifestChannel(context));
    }

    // 依次从缓存、SharedPreferences和APK中读取渠道
    public static String resolveChannel(Context context, String defaultChannel) {
        // defaultChannel is returned only when no source yields a non-empty value. cachedChannel
        // is then left empty, so the next call reads preferences and the APK again.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = loadSavedChannel(context);
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        String apkChannel = readChannelFromApk(context, PREF_CHANNEL);
        cachedChannel = apkChannel;

        if (!TextUtils.isEmpty(apkChannel)) {
            // Stores the channel together with the current versionCode, which loadSavedChannel
            // compares against.
            saveChannel(context, apkChannel);
            return apkChannel;
        }

        return defaultChannel;
    }

    /**
     * The first non-null lookup is cached and returned as is, so an empty meta-data value later
     * comes back as "" rather than "unknown". A missing key leaves the cache null, so the lookup
     * is repeated.
     */
    public static String getManifestChannel(Context context) {
        if (manifestChannel != null) {
            return manifestChannel;
        }
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            String channel = bundle.getString(UMENG_CHANNEL_KEY);
            manifestChannel = channel;
            if (channel != null && !channel.isEmpty()) {
                return channel;
            }
            return UNKNOWN_CHANNEL;
        } catch (PackageManager.NameNotFoundException e) {
            return UNKNOWN_CHANNEL;
        }
    }

    /**
     * Returns "" unless the saved channel belongs to the running build. For example, a channel
     * saved under versionCode 12 is ignored when running 13.
     */
    public static String loadSavedChannel(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode = getAppVersionCode(context);
        if (versionCode == -1) {
            return "";
        }
        int savedVersion = preferences.getInt(PREF_CHANNEL_VERSION, -1);
        if (savedVersion == -1) {
            return "";
        }
        if (versionCode != savedVersion) {
            return "";
        }
        return preferences.getString(PREF_CHANNEL, "");
    }

    /**
     * -1 signals failure, the same value used as the missing default for PREF_CHANNEL_VERSION.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void saveChannel(Context context, String channel) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(PREF_CHANNEL, channel);
        editor.putInt(PREF_CHANNEL_VERSION, getAppVersionCode(context));
        editor.apply();
    }


}
