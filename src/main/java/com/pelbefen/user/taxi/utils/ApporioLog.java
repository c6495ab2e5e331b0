/*
 * Passes each message unchanged to Log.e, under the tag the caller gives.
 */
package com.pelbefen.user.taxi.utils;

import android.util.Log;

/**
 * Writes the app's error messages to Android's log.
 */
public class ApporioLog {

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }
}
