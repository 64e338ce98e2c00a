package com.cmcm.cmgame.activity;

import android.app.Activity;

/**
 * Stand-in for the game centre's permission screen, which hands its result to an {@link a_2}.
 */
public class PermissionRequestActivity extends Activity {

    /** What the permission screen hands its result to. */
    public interface a_2 {
    }
}
