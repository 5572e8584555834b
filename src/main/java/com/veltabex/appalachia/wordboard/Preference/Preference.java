/*
 * Reads and writes string, int and boolean values under caller-given keys in one private
 * SharedPreferences file. It goes through a single shared instance that holds no state of its own,
 * so every call needs a Context to reach the file.
 */
package com.veltabex.appalachia.wordboard.Preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's settings and progress, kept in the app's SharedPreferences so that they outlive the
 * activity and a restart. Key names are listed in PrefConst.
 */
public class Preference {
    private static final String FILE_NAME = "wordboard";
    private static final Preference instance = new Preference();

    public static Preference getInstance() {
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public int getValue(Context context, String key, int defaultValue) {
        // getInt throws ClassCastException if the key holds a value of another type, for example
        // one written with the String put.
        return preferences(context).getInt(key, defaultValue);
    }

    public boolean getValue(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getValue right after already sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public void put(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public void put(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
