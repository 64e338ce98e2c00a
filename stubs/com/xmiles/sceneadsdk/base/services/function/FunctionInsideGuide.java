package com.xmiles.sceneadsdk.base.services.function;

import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;

/**
 * Stand-in for the ad SDK's install guide function that the host app calls: the guided app,
 * its download and its install.
 */
public interface FunctionInsideGuide {

    InsideGuideDetail check();

    void download();

    void install(String packageName);

    void setDownloadListener(InsideGuideDownloadListener listener);
}
