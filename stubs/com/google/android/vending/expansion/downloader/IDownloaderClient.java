/* Stand-in for the Play expansion downloader library's IDownloaderClient: the one state this app reports. */
package com.google.android.vending.expansion.downloader;

public interface IDownloaderClient
{
    int STATE_FAILED_UNLICENSED = 15;
}
