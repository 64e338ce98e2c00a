package unnamed;

import com.xmiles.sceneadsdk.base.common.IConstants;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * Takes the install guide's config: the first guided app not yet installed becomes the current
 * one, its APK going to the app's download directory under its package name.
 */
public class InstallConfigCallback implements RequestCallback<GuideConfig> {

    public final InsideGuideManager manager;

    public InstallConfigCallback(InsideGuideManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(GuideConfig config) {
        // Stored even when null or without apps, before the checks below.
        manager.config = config;
        if (config == null || config.apps == null) {
            return;
        }
        // Config order decides: the first uninstalled app wins; if all are installed,
        // currentConfig keeps its earlier value.
        for (InstallConfig app : config.apps) {
            if (!PackageUtils.isAppInstalled(manager.context, app.packageName)) {
                File dir = manager.context.getExternalFilesDir(IConstants.Path.DOWNLOAD_APP_PATH);
                app.filePath = new File(dir, app.packageName + ".apk").getPath();
                manager.currentConfig = app;
                return;
            }
        }
    }

    @Override
    public void onFail(String errorMsg) {
        LogUtils.loge(GuideDownloader.TAG, errorMsg);
    }
}
