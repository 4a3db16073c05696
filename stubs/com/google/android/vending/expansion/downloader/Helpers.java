/* Stand-in for the Play expansion downloader library's Helpers: only the members this app uses. */
package com.google.android.vending.expansion.downloader;

public class Helpers
{
    /** The app's R class, for code that can't name it */
    public static String resourceClassString;

    /** The id of the app's string that tells the given downloader state */
    public static int getDownloaderStringResourceIDFromState(int state)
    {
        String name = state == IDownloaderClient.STATE_FAILED_UNLICENSED ? "state_failed_unlicensed" : "state_unknown";
        try
        {
            return Class.forName(resourceClassString + "$string").getField(name).getInt(null);
        } catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
