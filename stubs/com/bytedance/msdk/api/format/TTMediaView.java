package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the mediation SDK's view that plays a native ad's video.
 */
public class TTMediaView extends FrameLayout {

    public TTMediaView(Context context) {
        super(context);
    }
}
