package com.xmiles.sceneadsdk.debug;

import android.content.Context;

import com.xmiles.debugtools.model.DebugModel;

/**
 * Stand-in for the ad SDK's debug items that show one ad of each type: each item takes the ad
 * position id to show.
 */
public class AdShowDebug {

    public final DebugModel.DebugModelItem a;
    public final DebugModel.DebugModelItem b;
    public final DebugModel.DebugModelItem c;
    public final DebugModel.DebugModelItem d;

    public AdShowDebug(Context context) {
        a = item("Splash ad position");
        b = item("Interstitial ad position");
        c = item("Reward video ad position");
        d = item("Feed ad position");
    }

    private static DebugModel.DebugModelItem item(final String title) {
        return new DebugModel.DebugModelItem(new DebugModel.IDebugModelItemSetting() {
            @Override
            public String editDialogTitleShow() {
                return title;
            }

            @Override
            public boolean isUpload() {
                return false;
            }
        }, "");
    }
}
