/*
 * Watches for the home key and, when the game activity's y flag is set, finishes the ad SDK's
 * running TTRewardVideoActivity. receiver, once registered for ACTION_CLOSE_SYSTEM_DIALOGS, reacts
 * only to the reason "homekey" and passes the activity from listener to checkRewardVideoPlay. That
 * method sets the activity's z flag and then walks the process's activity records by reflection,
 * finishing each one whose class matches.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.activity.H5GameActivity;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

public class HomeKeyWatcher {

    public HomeKeyReceiver receiver;
    public HomeKeyListener listener;

    public Context context;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        receiver = new HomeKeyReceiver();
    }

    public class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Any other reason for closing system dialogs is ignored.
                if ("homekey".equals(reason)) {
                    // A non-null listener must be a GameHomeKeyListener; the cast throws for any
                    // other implementation of HomeKeyListener.
                    if (listener != null) {
                        H5GameActivity gameActivity = ((GameHomeKeyListener) listener).activity;
                        checkRewardVideoPlay(gameActivity);
                    }
                }
            }

        }
    }

    /**
     * Empty type; the receiver only uses it to reach a GameHomeKeyListener's activity.
     */
    public interface HomeKeyListener {
    }

    private void checkRewardVideoPlay(H5GameActivity gameActivity) {
       boolean flag = false;

        Log.d("gamesdk_h5gamepage", "checkRewardVideoPlay mIsRewardPlaying: "
                + gameActivity.y + " mClearTTRewardFlag: " + gameActivity.z);
        // Nothing happens unless y is true. z is set before the activities are closed, and the
        // result is only logged.
        if (gameActivity.y) {
            gameActivity.z = true;
            flag = clearCurrentThreeSdkActivitys();
            Log.d("gamesdk_h5gamepage", "checkRewardVideoPlay clearRes: "
                    + flag);
        }
    }

    // 通过反射找到正在运行的穿山甲激励视频页面并关闭
    private boolean clearCurrentThreeSdkActivitys() {
        boolean flag = false;

        try {
            // The chain Application.mLoadedApk, then LoadedApk.mActivityThread, then
            // ActivityThread.mActivities reaches the framework's map of running activity records.
            // These are hidden framework fields, so a missing one throws, the exception is
            // printed, and flag is returned as it stands.
            Field mLoadedApkField = Application.class
                    .getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(AppContextHolder
                    .appContext);
            Field mActivityThreadField = mLoadedApk.getClass()
                    .getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object mActivityThread = mActivityThreadField.get(mLoadedApk);
            Field mActivitiesField = mActivityThread.getClass()
                    .getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);

            Object mActivities = mActivitiesField.get(mActivityThread);
            if (mActivities instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<Object, Object> activities = (Map<Object, Object>) mActivities;

                for (Iterator<Map.Entry<Object, Object>> it = activities
                        .entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<Object, Object> entry = it.next();
                    Object activityRecord = entry.getValue();

                    Field activityField = activityRecord.getClass()
                            .getDeclaredField("activity");
                    activityField.setAccessible(true);
                    // Each record's activity field holds the live Activity.
                    Activity activity = (Activity) activityField
                            .get(activityRecord);

                    Log.d("TTReward", "activity name = "
                            + activity.getPackageName() + ","
                            + activity.getLocalClassName());
                    // getLocalClassName strips the package only for classes under the app's own
                    // package, so an SDK activity reports its full class name and matches this
                    // string.
                    if (TextUtils
                            .equals(
                                    "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
                                    activity.getLocalClassName())) {
                        // Every matching activity is finished; flag is true if at least one
                        // matched before any exception.
                        flag = true;
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


}
