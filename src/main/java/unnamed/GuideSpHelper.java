package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reads the install guide's install count and last install time, which InsideGuideManager writes.
 */
public class GuideSpHelper {

    public static final String SP_NAME = "scenesdkother";

    public static int getInstallCount(Context context) {
        // 0 when nothing has been written yet.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt("key_quit_app_download_cost_num", 0);
    }

    public static long getLastInstallTime(Context context) {
        // 0 until the first install is recorded.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong("key_quit_app_download_curr_install_time", 0L);
    }

    public static boolean isPathEmpty(String path) {
        // True for null as well as zero-length paths.
        return TextUtils.isEmpty(path);
    }
}
