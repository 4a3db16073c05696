/*
 * Sets up an activity built on WarMedia. onCreate fills in the inherited notification, directory,
 * input, expansion-file and EULA settings, removes leftover data once, and then hands off to the
 * base onCreate. CustomLoadFunction overrides a base hook: it shows a blocking EULA dialog until a
 * saved config flag says the EULA was accepted. Accepting records the flag and continues through
 * localHasGameData, while declining finishes the activity. Both one-time steps are saved with
 * GetConfigSetting/SetConfigSetting, so each runs again only while its flag is missing.
 */
package com.selnonor.gta3jpn;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.vending.expansion.downloader.Helpers;
import com.wardrumstudios.utils.WarDownloaderService;
import com.wardrumstudios.utils.WarMedia;

import java.io.File;
import java.io.FilenameFilter;

public class GTA3 extends WarMedia
{
	/**
	 * Loads native libraries when the class is first initialized. A failure to load ImmEmulatorJ
	 * is ignored, but a failure to load R1 propagates and stops class initialization.
	 */
	static
    {
		try { System.loadLibrary("ImmEmulatorJ");} catch (UnsatisfiedLinkError e) { ;} catch (ExceptionInInitializerError e) { ; } 
		System.loadLibrary("R1");
	}
	static boolean UseArmDRM = true;
	
	/**
	 * Every setting is assigned before super.onCreate on the last line, so anything the inherited
	 * onCreate reads from them already holds these values.
	 */
	public void onCreate(Bundle savedInstanceState) {
        HELLO_ID = 123324;
        appStatusIcon = R.drawable.ic_stat_notify; 
        appIntent = new Intent(this, GTA3.class);
        appTickerText = "Grand Theft Auto 3";
        appContentTitle = "Grand Theft Auto 3";
        appContentText = "Running - Return to Game?";
        
        Helpers.resourceClassString = "com.selnonor.gta3jpn.R";
        
        baseDirectory = GetGameBaseDirectory() + "GTA3";
        
        // The 5 in this file name matches the version passed to XAPKFile below.
        expansionFileName = "/mnt/sdcard/GTA3/main.5.com.rockstar.gta3.obb";
        
        SpecialBuildType = 2;
        
        wantsMultitouch = true;
        wantsAccelerometer = true;
        
        Resources res = this.getResources();
        
        AllowLongPressForExit = true;
        AddMovieExtension = false;
        
	    WarDownloaderService.BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	    
	    WarDownloaderService.SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        // When enabled, xAPKS holds exactly one entry, which describes the main expansion file
        // named in expansionFileName above.
        if (UseExpansionPack)
        {
        	xAPKS = new XAPKFile[1];
            xAPKS[0] = new XAPKFile(
                  true, // true signifies a main file
                  5, // the version of the APK that the file was uploaded
                     // against
                1304295404L // the length of the file in bytes
            );
        }
        
        // Runs after baseDirectory is set, because the cleanup builds all of its paths from it.
        CleanupOldGTA3 ( );
        
        ACCEPT_EULA_BUTTON = res.getString(R.string.ACCEPT_EULA_BUTTON);
        // The decline label comes from the resource named DECLARE_EULA_BUTTON.
        DECLINE_EULA_BUTTON = res.getString(R.string.DECLARE_EULA_BUTTON);

        EULA1 = res.getString(R.string.EULA1);
        EULA2 = res.getString(R.string.EULA2);
        EULA3 = res.getString(R.string.EULA3);
        EULA4 = res.getString(R.string.EULA4);
        
        super.onCreate(savedInstanceState);
 	}   
	
	
	ProgressDialog pDlg = null;
	boolean UseExpansionPack = true;

    /** The EULA agreement text*/
    protected String EULA1;
    protected String EULA2;
    protected String EULA3;
    protected String EULA4;
    
    /** The agree button text */
    protected String ACCEPT_EULA_BUTTON;
    
    /** The decline button text */
    protected String DECLINE_EULA_BUTTON;
    
    /**
     * The GTA3Cleaned setting is written only after the whole loop finishes. Any exception, such
     * as listFiles returning null, is swallowed, leaves the flag unset and lets the cleanup run
     * again on a later launch.
     */
    void CleanupOldGTA3 ( )
    {
        try
        {
            // Removes old data directories and .zip files once, then records that in the config
             String cleaned = GetConfigSetting("GTA3Cleaned");
             if ( cleaned.equalsIgnoreCase("yes")  == false )
             {
            	 String gta3Dirs[] = new String[] 
            	 {
                         "anim",
                         "audio",
                         "data",
                         "data_etc",
                         "models",
                         "movies",
                         "TEXT",
                         "Textures",
                         "txd",
            	 };
            	 System.out.println("baseDirectory "+baseDirectory);
            	 for ( int gdir = 0; gdir < gta3Dirs.length; gdir++ )
            	 {
            		 DeleteDirectory(baseDirectory + "/" + gta3Dirs[gdir],true);
	                 // The .zip sweep of baseDirectory sits inside the directory loop, so it
	                 // repeats once per entry in gta3Dirs, nine times. Later passes only see files
	                 // that an earlier delete left behind.
	                 File f = new File(baseDirectory);
	                 if ( f.isDirectory() )
	                 {
	                   File files[] = f.listFiles(new FilenameFilter()
	                   {
	                         public boolean accept(File dir, String filename)
	                         {
	                        	 // Matches any name containing .zip anywhere, for example both
	                        	 // foo.zip and foo.zip.bak.
	                        	 return filename.contains(".zip");
	                         }
	                   });
	                   for ( int i=0; i< files.length; i++ )
	                       files[i].delete();
	                 }
            	 }
                 SetConfigSetting("GTA3Cleaned","yes");
             }
        } catch (Exception e)
        {
        }
    }

    /**
     * Shows the EULA dialog unless it has already been accepted; returns true while the dialog is shown
     */
    @Override
    public boolean CustomLoadFunction( )
    {
    	boolean result = false;
    	
        // A DownloadCheckVersion of Downloadv9 counts as prior acceptance, so the EULA flag is set
        // and the dialog below is skipped.
        if ( this.GetConfigSetting("DownloadCheckVersion").equalsIgnoreCase("Downloadv9") )
        {
        	SetConfigSetting("EULAShown","yes");
        }
        
        String eulaShown = GetConfigSetting("EULAShown");
        if ( eulaShown.equalsIgnoreCase("yes")  == false )
        {
            // The message joins EULA2 and EULA4, each followed by a blank line.
            String Eula = EULA2 + "\n\n" + EULA4 + "\n\n";
    		AlertDialog.Builder alert = new AlertDialog.Builder(this)
            .setMessage(Eula)
            .setPositiveButton(ACCEPT_EULA_BUTTON, new DialogInterface.OnClickListener() { 
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	dialog.dismiss();
                    	// Click callbacks arrive on the UI thread, so runOnUiThread runs this at
                    	// once. The flag is saved before localHasGameData is called.
                    	Runnable me = new Runnable() 
                    	{
                    		public void run()
                    		{
                    			 SetConfigSetting("EULAShown","yes");
                                 localHasGameData();
                    		}
                    	};
                    	runOnUiThread(me);
                    }
            })
            .setNegativeButton(DECLINE_EULA_BUTTON, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { 
                    	// Declining finishes the activity without saving the flag, so the dialog
                    	// appears again on the next launch.
                    	GTA3.this.finish();
                    }
            }) 
            .setCancelable(false);
    		
    		// The builder was made non-cancelable, so back presses and outside taps cannot close
    		// the dialog, and one of the two buttons must be pressed.
    		alert.setTitle("EULA");
    		AlertDialog al = alert.create();
    		al.show();
    		result = true;    		
        }
        return result;
    }
}
