/*
 * Opens the system package installer for a finished DownloadManager download, but only when the
 * broadcast's download id equals the one saved in DownloadPrefs. onReceive filters the intent and
 * passes the id to startInstall. startInstall resolves the downloaded file's URI and launches a
 * view intent for it.
 */
package com.mivotor.lkjy.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.download.DownloadPrefs;
import app.util.Logger;

public class UpdateDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            Logger.log("intent.getAction() return null...");
            return;
        }


        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger.log("intent.getExtras() return null..." + "cannot get download id");
            return;
        }

        // getLong yields 0 when the extra is absent, so such a broadcast passes the check only if
        // the stored id is also 0.
        long extraId = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
        Logger.logValue("extra download id is " + extraId);
        long downloadId = DownloadPrefs.getDownloadId(context);
        if (downloadId != extraId) {
            Logger.logValue("download ids don't matched");
            return;
        }

        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            startInstall(context, extraId);
        }
    }

    private void startInstall(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadId);
        // A null URI from getUriForDownloadedFile means the downloaded file can't be resolved, so
        // nothing is launched.
        if (downloadFileUri != null) {
            Logger.logValue(downloadFileUri.toString());
            install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            // A receiver's context is not an activity, so starting an activity from it needs the
            // new-task flag.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        } else {
            Logger.log("downloadFileUri is null...");
        }

    }
}
