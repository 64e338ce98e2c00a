package com.xmiles.sceneadsdk.base.services.function.insideguide;

/**
 * Stand-in for the ad SDK's listener of the guided app's download: progress in percent, the end,
 * and a download that is still needed.
 */
public interface InsideGuideDownloadListener {

    void downloading(InsideGuideDetail detail, float percent);

    void downloadFinish(InsideGuideDetail detail);

    void downloadNeed(InsideGuideDetail detail, InsideGuideError error);
}
