/*
 * Base activity that decides at create time whether to start the native engine or the download
 * service, then feeds touch and accelerometer input to native methods. onCreate asks
 * CustomLoadFunction first; unless it returns true, localHasGameData runs at once and compares
 * each main expansion entry with the length of the file at expansionFileName. If one differs it
 * starts WarDownloaderService; otherwise it installs a SurfaceView whose touches go to
 * NativeTouch, then calls NativeStart. Settings live in a private SharedPreferences file named
 * WarMedia, and onPause posts a notification that onResume cancels.
 */
package com.wardrumstudios.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;

/**
 * Base activity of the game: config store, data folder, load flow, expansion data check and
 * the hand-over to the native engine R1. Subclasses set the public fields before onCreate.
 */
public class WarMedia extends Activity implements SensorEventListener, View.OnTouchListener
{
    /**
     * Notification id shared by the background notification in onPause and its cancel in onResume.
     */
    public int HELLO_ID;
    public int appStatusIcon;
    public Intent appIntent;
    public String appTickerText;
    public String appContentTitle;
    public String appContentText;
    /**
     * Passed straight to NativeStart; expansionFileName is also the one file whose length
     * localHasGameData measures.
     */
    public String baseDirectory;
    public String expansionFileName;
    public int SpecialBuildType;
    public boolean wantsMultitouch;
    public boolean wantsAccelerometer;
    public boolean AllowLongPressForExit;
    public boolean AddMovieExtension;
    /**
     * When null, the expansion check is skipped and the game starts at once.
     */
    public XAPKFile[] xAPKS;

    /** An expansion file the game data needs */
    public static class XAPKFile
    {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        public XAPKFile(boolean isMain, int fileVersion, long fileSize)
        {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }

    native void NativeStart(String baseDirectory, String expansionFileName, int specialBuildType, boolean addMovieExtension);
    native void NativeTouch(int action, int pointerId, float x, float y);
    native void NativeAccelerometer(float x, float y, float z);

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A true result defers the load; the subclass must then call localHasGameData itself or
        // the screen stays empty.
        if (CustomLoadFunction() == false)
            localHasGameData();
    }

    /** Returns true when the load waits; the subclass then calls localHasGameData itself */
    public boolean CustomLoadFunction()
    {
        return false;
    }

    /** Starts the game when each main expansion file has its size, else the download */
    public void localHasGameData()
    {
        // Every main entry is compared with the same file. A missing file has length 0, so an
        // entry with mFileSize 1000 sends the user to the download; the sizes must match to the
        // byte.
        if (xAPKS != null)
            for (XAPKFile xf : xAPKS)
                if (xf.mIsMain && new File(expansionFileName).length() != xf.mFileSize)
                {
                    startService(new Intent(this, WarDownloaderService.class));
                    // Returns before setContentView, so NativeStart is never called and no game
                    // view exists.
                    return;
                }
        SurfaceView view = new SurfaceView(this);
        // The listener is attached before NativeStart, so touches reach the engine from its first
        // frame.
        view.setOnTouchListener(this);
        setContentView(view);
        NativeStart(baseDirectory, expansionFileName, SpecialBuildType, AddMovieExtension);
    }

    public String GetGameBaseDirectory()
    {
        // Always ends with a slash, so a caller can append a relative name directly.
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }

    /** A key never set reads as "" */
    public String GetConfigSetting(String key)
    {
        return getSharedPreferences("WarMedia", MODE_PRIVATE).getString(key, "");
    }

    public void SetConfigSetting(String key, String value)
    {
        // commit writes synchronously, so a GetConfigSetting right after returns the new value.
        getSharedPreferences("WarMedia", MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Works for a plain file too, since listFiles gives null for it. Without recursive a non-empty
     * folder stays, as File.delete fails on it, and the result of delete is not checked.
     */
    public void DeleteDirectory(String path, boolean recursive)
    {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (recursive && files != null)
            for (File f : files)
                DeleteDirectory(f.getPath(), true);
        dir.delete();
    }

    protected void onResume()
    {
        super.onResume();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(HELLO_ID);
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (wantsAccelerometer)
            sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    /** In the background the notification returns to the game */
    protected void onPause()
    {
        super.onPause();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        // Only a trip to the background posts the notification; a finishing activity leaves none
        // behind.
        if (isFinishing() == false)
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(HELLO_ID, new Notification.Builder(this)
                .setSmallIcon(appStatusIcon).setTicker(appTickerText).setContentTitle(appContentTitle).setContentText(appContentText)
                .setContentIntent(PendingIntent.getActivity(this, 0, appIntent, 0)).build());
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // startTracking is what makes the framework deliver onKeyLongPress for this Back press
        // later.
        if (keyCode == KeyEvent.KEYCODE_BACK && AllowLongPressForExit)
            event.startTracking();
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        if (keyCode != KeyEvent.KEYCODE_BACK || AllowLongPressForExit == false)
            return super.onKeyLongPress(keyCode, event);
        finish();
        return true;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // With multitouch off only pointer index 0 is sent. Each pointer gets the whole masked
        // action, so for a second finger's ACTION_POINTER_DOWN both pointers are reported with
        // that action.
        for (int i = 0; i < (wantsMultitouch ? event.getPointerCount() : 1); i++)
            NativeTouch(event.getActionMasked(), event.getPointerId(i), event.getX(i), event.getY(i));
        // Consuming the event is needed for the following move and up events to reach this
        // listener.
        return true;
    }

    public void onSensorChanged(SensorEvent event)
    {
        // Forwards the x, y and z acceleration unchanged.
        NativeAccelerometer(event.values[0], event.values[1], event.values[2]);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
