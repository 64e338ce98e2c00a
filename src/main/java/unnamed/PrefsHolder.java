/*
 * Static slot for a SharedPreferences instance; it stays null until assigned elsewhere.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsHolder { // SharedPreferences holder

    public static SharedPreferences prefs;
}
