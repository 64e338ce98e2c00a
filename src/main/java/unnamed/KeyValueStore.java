package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game centre's key-value store, kept in the app's SharedPreferences; read back through
 * {@link ImageLoader#getString} and {@link ImageLoader#getLong}.
 */
public class KeyValueStore {

    public static final KeyValueStore INSTANCE = new KeyValueStore();

    private SharedPreferences prefs() {
        // AppContextHolder.appContext must be set before any read or write.
        return AppContextHolder.appContext.getSharedPreferences("cmgame_kv", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply writes to disk later, but reads see the value at once; a null value removes the
        // key.
        prefs().edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }
}
