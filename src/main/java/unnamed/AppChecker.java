package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * Reports the host app's package and version.
 */
public final class AppChecker extends BaseChecker {

    public AppChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public void check(Context context) {
        try {
            // The app's package name stands in the SDK-name column.
            onSdkVersion(context.getPackageName(), context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is only logged, and no version line is added.
            LogUtils.loge("scene_check", e);
        }
    }
}
