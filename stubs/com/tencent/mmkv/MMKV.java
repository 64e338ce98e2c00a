package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the MMKV key-value store (its native library runs on devices only): each store is
 * the app's SharedPreferences file of the same name.
 */
public class MMKV {

    private static Context context;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static MMKV mmkvWithID(String mmapID) {
        // Before initialize this throws NullPointerException, while MMKV throws
        // IllegalStateException.
        return new MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }
}
