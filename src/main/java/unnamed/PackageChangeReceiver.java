package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * Sees apps being installed; the install of the guided app is counted under the guide that
 * started it.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        InsideGuideManager manager = InsideGuideManager.instance;
        // Without data there is no package name, and without a manager there is no guide to count
        // the install under.
        if (intent.getData() == null || manager == null) {
            return;
        }
        // For a "package:" URI the scheme-specific part is the bare package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        LogUtils.logd(InsideGuideManager.LOG_TAG, "安装了 " + packageName);
        // Only the guided app's install is counted; when getCurrentPackage is null, nothing
        // matches.
        if (packageName.equals(manager.getCurrentPackage())) {
            GuideStatistics statistics = new GuideStatistics();
            statistics.setEvent("安装成功");
            statistics.setPackageName(packageName);
            statistics.setGuideId(manager.config.installedSourceId);
            statistics.send();
        }
    }
}
