/*
 * Enqueues two downloads in Robolectric's DownloadManager, marks both as successful and saves the
 * first as the app's update id. The receiver is then given three intents, each missing one
 * requirement: the download id extra, the completion action, or the saved id. No activity may
 * start from any of them, so each check stops the install on its own.
 */
package com.mivotor.lkjy.update;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.DownloadPrefs;

/** The receiver's guards; MineFragmentTest runs the install from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadReceiverTest {

    @Test
    public void noActionNoExtrasOrAnotherIdInstallNothing() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow only records these requests; the localhost port 1 address is never fetched.
        long saved = dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:1/a.apk")));
        long other = dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:1/b.apk")));
        for (long id : new long[]{saved, other}) {
            // Both downloads are marked successful so that their status cannot be the reason
            // nothing installs.
            shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        }
        DownloadPrefs.saveDownloadId(app, saved);
        UpdateDownloadReceiver receiver = new UpdateDownloadReceiver();
        receiver.onReceive(app, new Intent().putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, saved));
        receiver.onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiver.onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
