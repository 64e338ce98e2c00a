package com.xmiles.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's game reward dialog: two reward texts; once dismissed it is destroyed.
 */
public class BqGameRewardDialog extends Dialog {

    public TextView extraRewardText;
    public TextView todayRewardText;
    private boolean destroy;

    public BqGameRewardDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        extraRewardText = new TextView(context);
        todayRewardText = new TextView(context);
        layout.addView(extraRewardText);
        layout.addView(todayRewardText);
        setContentView(layout);
    }

    public boolean isDestroy() {
        return destroy;
    }

    @Override
    public void dismiss() {
        destroy = true;
        super.dismiss();
    }
}
