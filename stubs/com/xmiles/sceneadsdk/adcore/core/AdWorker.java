package com.xmiles.sceneadsdk.adcore.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad worker, which loads and shows the ad of one position; destroy
 * releases it.
 */
public class AdWorker {

    private Context context;

    public AdWorker(Context context) {
        this.context = context;
    }

    public void destroy() {
        context = null;
    }
}
