/*
 * Robolectric tests that drive GTA3 through first-launch cleanup, the EULA dialog, the refused
 * download, the game screen, the pause notification with sensor handling, and the long press of
 * Back. launch runs the activity up to resumed and visible; press clicks a button on the newest
 * dialog. Several tests rely on the order that press gives: the click's posted work has run before
 * the next assertion.
 */
package com.selnonor.gta3jpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.wardrumstudios.utils.WarDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class GTA3Test
{
    static GTA3 launch()
    {
        return Robolectric.buildActivity(GTA3.class).setup().get();
    }

    static void press(int button)
    {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Drains the main looper so work the click posted, such as startService or finish, has run
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cleanupRemovesOldDataOnce() throws Exception
    {
        File base = new File(Environment.getExternalStorageDirectory(), "GTA3");
        // Old loose data, an old archive, and an expansion file that the cleanup must keep.
        File anim = new File(base, "anim/a"), zip = new File(base, "old.zip"), obb = new File(base, "main.obb");
        anim.mkdirs();
        zip.createNewFile();
        obb.createNewFile();
        GTA3 a = launch();
        // The first launch removes the anim folder and the zip.
        assertFalse(anim.getParentFile().exists() || zip.exists());
        assertTrue(obb.exists());
        // The cleanup records that it ran, and the second launch checks this flag.
        assertEquals("yes", a.GetConfigSetting("GTA3Cleaned"));
        anim.mkdirs();
        zip.createNewFile();
        launch();
        // With the flag set, recreated old files are left alone.
        assertTrue(anim.exists() && zip.exists());
    }

    @Test
    public void eulaShowsAndDeclineFinishes()
    {
        GTA3 a = launch();
        String text = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        assertTrue(text.contains(a.getString(R.string.EULA2)) && text.contains(a.getString(R.string.EULA4)));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // Declining records no acceptance.
        assertEquals("", a.GetConfigSetting("EULAShown"));
        a.SetConfigSetting("DownloadCheckVersion", "Downloadv9");
        launch();
        // With DownloadCheckVersion at Downloadv9 the next launch shows no dialog, although
        // EULAShown is still empty; the shown-dialog list is reset between tests, so its one entry
        // is the first EULA.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void acceptWithoutDataStartsDownloadThatIsRefused()
    {
        GTA3 a = launch();
        // Accepting with no expansion file on disk leads to the download service.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("yes", a.GetConfigSetting("EULAShown"));
        Intent intent = shadowOf(a).getNextStartedService();
        assertEquals(WarDownloaderService.class.getName(), intent.getComponent().getClassName());
        // Runs the service as Android would for a single start, with flags 0 and startId 1.
        WarDownloaderService s = Robolectric.buildService(WarDownloaderService.class, intent).create().startCommand(0, 1).get();
        Notification n = shadowOf((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(s.getString(R.string.state_failed_unlicensed), shadowOf(n).getContentText());
        // The refusal path must stop the service as well as notify.
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void acceptWithDataShowsGameScreen() throws Exception
    {
        GTA3 a = launch();
        File obb = File.createTempFile("main", ".obb");
        try (RandomAccessFile f = new RandomAccessFile(obb, "rw"))
        {
            // setLength gives the file its size without writing data; only the length is compared.
            f.setLength(1304295404L);
        }
        // Set before Accept, because the check runs during the click's work.
        a.expansionFileName = obb.getPath();
        press(AlertDialog.BUTTON_POSITIVE);
        // Safe to delete here, since press already drained the looper and the length check is
        // done.
        obb.delete();
        View game = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // true shows the SurfaceView's touch listener consumed the event.
        assertTrue(game instanceof SurfaceView && game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0)));
        assertNull(shadowOf(a).getNextStartedService());
    }

    @Test
    public void pauseNotifiesAndStopsListening()
    {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor must exist in the shadow manager before setup, or the default accelerometer
        // lookup finds nothing to register.
        shadowOf(sm).addSensor(accelerometer);
        ActivityController<GTA3> c = Robolectric.buildActivity(GTA3.class).setup();
        GTA3 a = c.get();
        ShadowNotificationManager nm = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(shadowOf(sm).hasListener(a));
        // An all-zero reading, enough to carry onSensorChanged through to the native call.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[3]).build());
        c.pause();
        assertFalse(shadowOf(sm).hasListener(a));
        Notification n = nm.getNotification(a.HELLO_ID);
        assertEquals(a.appContentText, shadowOf(n).getContentText());
        assertEquals(a.appContentTitle, shadowOf(n).getContentTitle());
        assertEquals(a.appIntent.getComponent(), shadowOf(n.contentIntent).getSavedIntent().getComponent());
        c.resume();
        // Resuming cancels the notification pause posted.
        assertEquals(0, nm.size());
        a.finish();
        c.pause();
        // A pause while finishing posts nothing.
        assertEquals(0, nm.size());
    }

    @Test
    public void longPressBackFinishes()
    {
        GTA3 a = launch();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(down);
        // The long-press repeat only reaches onKeyLongPress because the first down started
        // tracking.
        a.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 1000, 1, KeyEvent.FLAG_LONG_PRESS));
        assertTrue(a.isFinishing());
    }
}
