package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens a screen while the app is in the background. From Android 10 on, that is allowed to an app
 * the user lets draw over other apps.
 */
public class ActivityStarter {

    public boolean isAvailable() {
        Context context = AppContextHolder.appContext;
        // The version check comes first, so canDrawOverlays only runs on Android 10 and above. A
        // null context means false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context != null && Settings.canDrawOverlays(context);
    }

    public boolean startActivity(Context context, Intent intent) {
        return PackageUtils.startIntent(context, intent);
    }
}
