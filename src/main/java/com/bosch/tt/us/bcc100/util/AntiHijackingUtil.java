package com.bosch.tt.us.bcc100.util;

import android.content.Context;
import android.os.PowerManager;

import app.startup.StartupManager;

/**
 * Guards the screens that take passwords: called from their onStop, it tells whether leaving the
 * screen is harmless. False means another app came to the front over this one, and the caller
 * warns the user that the app now runs in the background.
 */
public class AntiHijackingUtil {

    /**
     * True while one of the app's own activities is started (the user moved to another screen of
     * the app), or when the screen was switched off.
     */
    public static boolean checkActivity(Context context) {
        if (StartupManager.getInstance().isForeground()) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isInteractive();
    }
}
