/*
 * Wraps the private "user_session" preferences file, into which the tests write KEY_LANGUAGE
 * directly to change the language the screen shows.
 */
package com.pelbefen.user.taxi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session, kept in SharedPreferences.
 */
public class SessionManager {

    public static final String PREF_NAME = "user_session";
    public static final String KEY_LANGUAGE = "language";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored language code, or "en" where none is stored, so callers can call equals on it.
     */
    public String getLanguage() {
        // With nothing stored this gives "en", so ApiManagerNew's "locale" header is never null.
        return pref.getString(KEY_LANGUAGE, "en");
    }
}
