/*
 * Prints rather than asserts what a first launch of GTA3 shows, for watching the app by hand. It
 * prints the EULA text and its two button labels, presses Accept only when the accept system
 * property is true, then prints either the game view or each notification the download service
 * posts after one start.
 */
package com.selnonor.gta3jpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.wardrumstudios.utils.WarDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts GTA3 as Android would and prints what the screen shows; -Daccept=true presses Accept */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start()
    {
        GTA3 a = GTA3Test.launch();
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was shown, and the run goes straight to the
        // download check.
        if (eula != null)
        {
            System.out.println("EULA: " + shadowOf(eula).getMessage());
            System.out.println("[" + eula.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] [" + eula.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
            // Boolean.getBoolean is true only for a property equal to true, ignoring case; any
            // other value or none ends the run at the EULA.
            if (Boolean.getBoolean("accept") == false)
                return;
            GTA3Test.press(AlertDialog.BUTTON_POSITIVE);
        }
        Intent download = shadowOf(a).getNextStartedService();
        // No started service means localHasGameData found the data and set up the game view.
        if (download == null)
        {
            System.out.println("Game screen: " + ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
            return;
        }
        // Runs one start command, so the licence check and any refusal notification happen before
        // printing.
        WarDownloaderService s = Robolectric.buildService(WarDownloaderService.class, download).create().startCommand(0, 1).get();
        for (Notification n : shadowOf((NotificationManager) s.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications())
            System.out.println("Notification: " + shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
    }
}
