/*
 * Wraps one private SharedPreferences file. The typed getters read straight from it, and every
 * write goes through an editor finished with apply(). The in-memory value therefore changes at
 * once, while the disk write happens in the background.
 */
package nz.co.dradevex.sdk.framework.preferences.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

/**
 * The app's key-value settings (tokens, profile, ticket session, device id, permission flags), kept in
 * SharedPreferences.
 */
public class PreferencesStore {

    private final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        // The file name is the package name plus .preferences, so every PreferencesStore built
        // from the same app shares one file and one set of keys.
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key gives null here; the two-argument overload lets the caller choose the
        // fallback.
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void removeAll(List<String> keys) {
        // All removals go into one editor and one apply, so they take effect together. An empty
        // list applies an empty edit.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Stores each String, long and boolean entry of the bundle under its key.
     */
    public void putBundle(Bundle bundle) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : bundle.keySet()) {
            // Values of other types, such as int or a nested Bundle, are skipped. A null value
            // fails every instanceof check, so that key keeps its stored value.
            Object value = bundle.get(key);
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        editor.apply();
    }
}
