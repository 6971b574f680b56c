package com.talverel.pingtools.bc;

/**
 * Run by the older Wi-Fi screens when back is pressed to leave them: like every screen's
 * BackScreen, it lets the open ad show again when the app comes back.
 */
public class BackPressHandler {
    public static void handle() {
        // Only raises the flag; finishing the screen is left to the caller.
        EUGeneralHelper.is_show_open_ad = true;
    }
}
