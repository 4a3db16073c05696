/*
 * Runs a licence check each time the service is started, and on a refusal posts a notification
 * titled with the app's label, carrying the downloader's unlicensed-state text, then stops itself.
 * Binding always yields null, so callers start the service rather than bind to it;
 * WarMedia.localHasGameData starts it when a main expansion file has the wrong length.
 */
package com.wardrumstudios.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;

import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.licensing.LicenseChecker;

/** Asks Google Play's licence server for the expansion file; a refusal is told in a notification */
public class WarDownloaderService extends Service
{
    /**
     * Read on every start command and handed unchanged to a new LicenseChecker; both need their
     * values before startService runs.
     */
    public static String BASE64_PUBLIC_KEY;
    public static byte[] SALT;

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A fresh checker per start command, so each start of a refused app posts the notification
        // again.
        if (new LicenseChecker(this, BASE64_PUBLIC_KEY, SALT).checkAccess() == false)
        {
            ApplicationInfo info = getApplicationInfo();
            // The message comes from the downloader's state-to-string-id mapping, so the text is
            // whatever the app's resource for the unlicensed state holds.
            String text = getString(Helpers.getDownloaderStringResourceIDFromState(IDownloaderClient.STATE_FAILED_UNLICENSED));
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, new Notification.Builder(this)
                .setSmallIcon(info.icon).setContentTitle(info.loadLabel(getPackageManager())).setContentText(text).build());
            // Stops only on refusal; when access is granted the service stays started.
            stopSelf();
        }
        // If the process is killed the service is not recreated until someone calls startService
        // again.
        return START_NOT_STICKY;
    }
}
