/*
 * Wraps the "my_pref" SharedPreferences file in a lazily created singleton with typed get and put
 * calls. Writes use apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.alteto.drama.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alteto.drama.App;

public class AppPrefs {

    private SharedPreferences prefs;

    private AppPrefs() {
        prefs = App.getAppContext().getSharedPreferences("my_pref",
                Context.MODE_PRIVATE);
    }

    /**
     * The holder class loads only on the first getInstance call, and class initialization creates
     * the instance once, thread-safely.
     */
    private static class AppPrefsHolder {
        private static final AppPrefs INSTANCE = new AppPrefs();
    }

    public static AppPrefs getInstance() {
        return AppPrefsHolder.INSTANCE;
    }

    /**
     * Returns this so several putString calls can be chained.
     */
    public AppPrefs putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String name, String defaultRetun) {
        return prefs.getString(name, defaultRetun);
    }

    public void putBoolean(String key, boolean isCheck) {
        prefs.edit().putBoolean(key, isCheck).apply();
    }

    public boolean getBoolean(String name, boolean defaultRetun) {
        return prefs.getBoolean(name, defaultRetun);
    }

    /**
     * Removes every key in this file; PersonalPrefs keeps its keys.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
