package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * Logs the download of an ad's app under the loader that loaded the ad.
 */
public class CsjDownloadListener implements TTAppDownloadListener {

    /**
     * Read on every event for the ids in the log line, so it must not be null.
     */
    public final AdLoader adLoader;

    public CsjDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    /**
     * Every line carries the loader's sceneAdId and positionId, so a download can be matched to
     * the ad behind it.
     */
    public void log(String event, String appName) {
        LogUtils.logi(AdLoader.AD_LOG_TAG, "CSJLoader " + event + " " + appName + ",sceneAdId:" + adLoader.sceneAdId + ",position:" + adLoader.positionId);
    }

    /**
     * The idle state is not logged.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the active state logs bytes, as current/total, e.g. 1024/4096.
        log("onDownloadActive " + currBytes + "/" + totalBytes, appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        log("onDownloadPaused", appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log("onDownloadFailed", appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("onDownloadFinished", appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("onInstalled", appName);
    }
}
