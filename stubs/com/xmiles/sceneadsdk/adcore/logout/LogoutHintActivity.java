package com.xmiles.sceneadsdk.adcore.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's screen that tells the user the account has been logged out.
 */
public class LogoutHintActivity extends Activity {

    /** Opens the screen from any context. */
    public static void b(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
