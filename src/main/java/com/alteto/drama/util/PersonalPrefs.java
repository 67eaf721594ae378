/*
 * Lazily created singleton over the "personal_info" SharedPreferences file with string put and
 * get; putString applies in the background and returns this for chaining.
 */
package com.alteto.drama.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alteto.drama.App;

/**
 * Separate "personal_info" file for token and memberId, so AppPrefs.clear leaves them in place.
 */
public class PersonalPrefs {

    private SharedPreferences prefs;

    private PersonalPrefs() {
        prefs = App.getAppContext().getSharedPreferences("personal_info",
                Context.MODE_PRIVATE);
    }

    /**
     * The instance is created on the first getInstance call through class initialization, which
     * the JVM makes thread-safe.
     */
    private static class PersonalPrefsHolder {
        private static final PersonalPrefs INSTANCE = new PersonalPrefs();
    }

    public static PersonalPrefs getInstance() {
        return PersonalPrefsHolder.INSTANCE;
    }

    public PersonalPrefs putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String name, String defaultRetun) {
        return prefs.getString(name, defaultRetun);
    }
}
