package com.xmiles.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the ad SDK's reward download dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
