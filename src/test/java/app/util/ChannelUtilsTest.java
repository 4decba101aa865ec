/*
 * Tests the order in which ChannelUtils.getChannel picks its sources. Its static caches are reset
 * before each test, so every test resolves the channel afresh.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The channel: the one saved for this versionCode, else the APK's META-INF entry (then saved), else
 * the manifest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheResolvedChannel() {
        ChannelUtils.cachedChannel = null;
        ChannelUtils.manifestChannel = null;
    }

    @Test
    public void theSavedChannelOfThisVersionThenTheApkEntry() throws IOException {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        // The temporary zip holds only the entry META-INF/channel_store_a, and the expected
        // store_a is the part of the name after the channel_ prefix.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/channel_store_a"));
        }
        String sourceDir = app.getApplicationInfo().sourceDir;
        // sourceDir is pointed at the zip so getChannel reads it as the installed APK. It is
        // restored in finally so later tests see the real path.
        app.getApplicationInfo().sourceDir = apk.getPath();
        try {
            ChannelUtils.saveChannel(app, "saved");
            assertEquals("saved", ChannelUtils.getChannel(app));

            // a channel saved by an older versionCode is ignored: the APK's entry is read and saved
            ChannelUtils.cachedChannel = null;
            // Saving the current version code minus 1 makes the saved channel stale, so getChannel
            // falls through to the APK entry and saves store_a in its place.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putInt(ChannelUtils.PREF_CHANNEL_VERSION, ChannelUtils.getAppVersionCode(app) - 1).commit();
            assertEquals("store_a", ChannelUtils.getChannel(app));
            assertEquals("store_a", ChannelUtils.loadSavedChannel(app));
        } finally {
            app.getApplicationInfo().sourceDir = sourceDir;
        }
    }

    @Test
    public void withNeitherTheManifests() {
        // With no saved channel and the real sourceDir, the manifest's value, official, is
        // returned.
        assertEquals("official", ChannelUtils.getChannel(app));
    }
}
