/* Stand-in for Google Play's licence server client, which can't be had here: it always refuses. */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
    public LicenseChecker(Context context, String publicKey, byte[] salt)
    {
    }

    public boolean checkAccess()
    {
        return false;
    }
}
