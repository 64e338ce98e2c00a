/*
 * Holds a data file name, using a fixed default name when the given one is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class DataFileConfig {
    public final String fileName;

    public DataFileConfig(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = "xmscenesdk_other.txt";
        } else {
            this.fileName = fileName;
        }
    }
}
