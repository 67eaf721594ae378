// Stand-in for Firebase Remote Config: answers only the values a test set on it, none by default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The "server side" holds what setRemoteValue put there; fetchAndActivate makes those values the
 * active ones that getBoolean/getString read.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> remote = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Completes with true when the activated values differ from the previous ones. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(remote);
        active.clear();
        active.putAll(remote);
        return Tasks.forResult(changed);
    }

    /** "true", "1", "yes" and "on" (any case) count as true; anything else, or no value, false. */
    public synchronized boolean getBoolean(String key) {
        String v = active.get(key);
        return v != null && v.trim().toLowerCase().matches("true|1|yes|on");
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        return v == null ? "" : v;
    }

    /** Test hook: the value the next fetch brings for key (null removes it). */
    public synchronized void setRemoteValue(String key, String value) {
        if (value == null) remote.remove(key);
        else remote.put(key, value);
    }
}
