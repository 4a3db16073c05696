package com.selnonor.gta3jpn;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int ic_stat_notify=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int installscreen=0x7f020003;
    }
    public static final class id {
        public static final int approveCellular=0x7f060009;
        public static final int buttonRow=0x7f06000c;
        public static final int cancelButton=0x7f060008;
        public static final int downloaderDashboard=0x7f060001;
        public static final int pauseButton=0x7f060007;
        public static final int progressAsFraction=0x7f060002;
        public static final int progressAsPercentage=0x7f060003;
        public static final int progressAverageSpeed=0x7f060005;
        public static final int progressBar=0x7f060004;
        public static final int progressTimeRemaining=0x7f060006;
        public static final int resumeOverCellular=0x7f06000d;
        public static final int statusText=0x7f060000;
        public static final int textPausedParagraph1=0x7f06000a;
        public static final int textPausedParagraph2=0x7f06000b;
        public static final int wifiSettingsButton=0x7f06000e;
    }
    public static final class layout {
        public static final int download=0x7f030000;
    }
    public static final class string {
        public static final int ACCEPT_EULA_BUTTON=0x7f050018;
        public static final int ADDITIONAL_DATA_NEEDED=0x7f050007;
        public static final int APPLICATION_EXITING_TEXT=0x7f050013;
        public static final int AUDIO_EXTRACTION_ERROR_MESSAGE=0x7f050012;
        public static final int CANCEL_BUTTON=0x7f050017;
        public static final int CANNOT_DOWNLOAD_LL_DATA=0x7f05001b;
        public static final int CANNOT_WRITE_DATA=0x7f05001a;
        public static final int DATA_ACCESS_ERROR=0x7f050003;
        public static final int DATA_ACCESS_ERROR_MESSAGE=0x7f050004;
        public static final int DATA_INACCESSIBLE=0x7f050008;
        public static final int DECLARE_EULA_BUTTON=0x7f050019;
        public static final int DOWNLOADING_FILES_TEXT=0x7f05000e;
        public static final int DOWNLOAD_COMPLETE=0x7f05000a;
        public static final int ESTIMATED_COMPLETION_TEXT=0x7f05000b;
        public static final int EULA1=0x7f05001c;
        public static final int EULA2=0x7f05001d;
        public static final int EULA3=0x7f05001e;
        public static final int EULA4=0x7f05001f;
        public static final int EXIT_BUTTON=0x7f050015;
        public static final int EXPANDING_AUDIO_FILES=0x7f050014;
        public static final int FATAL_AUDIO_EXTRACTION=0x7f050011;
        public static final int FILES_TEXT=0x7f050010;
        public static final int LICENSE_ERROR=0x7f050005;
        public static final int LICENSE_ERROR_MESSAGE=0x7f050006;
        public static final int LOADING_MESSAGE=0x7f050009;
        public static final int MINUTES_TEXT=0x7f05000c;
        public static final int NEXT_BUTTON=0x7f050016;
        public static final int PLEASE_WAIT_TEXT=0x7f05000f;
        public static final int RETURN_TEXT=0x7f050002;
        public static final int SECONDS_TEXT=0x7f05000d;
        public static final int app_name=0x7f050000;
        public static final int kilobytes_per_second=0x7f05003f;
        public static final int notification_download_complete=0x7f05002b;
        public static final int notification_download_failed=0x7f05002c;
        public static final int state_completed=0x7f050032;
        public static final int state_connecting=0x7f050030;
        public static final int state_downloading=0x7f050031;
        public static final int state_failed=0x7f05003e;
        public static final int state_failed_cancelled=0x7f05003d;
        public static final int state_failed_fetching_url=0x7f05003b;
        public static final int state_failed_sdcard_full=0x7f05003c;
        public static final int state_failed_unlicensed=0x7f05003a;
        public static final int state_fetching_url=0x7f05002f;
        public static final int state_idle=0x7f05002e;
        public static final int state_paused_by_request=0x7f050035;
        public static final int state_paused_network_setup_failure=0x7f050034;
        public static final int state_paused_network_unavailable=0x7f050033;
        public static final int state_paused_roaming=0x7f050038;
        public static final int state_paused_sdcard_unavailable=0x7f050039;
        public static final int state_paused_wifi_disabled=0x7f050037;
        public static final int state_paused_wifi_unavailable=0x7f050036;
        public static final int state_unknown=0x7f05002d;
        public static final int text_button_cancel=0x7f050029;
        public static final int text_button_cancel_verify=0x7f05002a;
        public static final int text_button_pause=0x7f050027;
        public static final int text_button_resume=0x7f050028;
        public static final int text_button_resume_cellular=0x7f050022;
        public static final int text_button_wifi_settings=0x7f050023;
        public static final int text_paused_cellular=0x7f050020;
        public static final int text_paused_cellular_2=0x7f050021;
        public static final int text_validation_complete=0x7f050025;
        public static final int text_validation_failed=0x7f050026;
        public static final int text_verifying_download=0x7f050024;
        public static final int time_remaining=0x7f050040;
        public static final int time_remaining_notification=0x7f050041;
        public static final int xperiaplayoptimized_content=0x7f050001;
    }
    public static final class xml {
        public static final int device_filter=0x7f040000;
    }
}
