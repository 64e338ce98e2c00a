package unnamed;

import android.app.Activity;

import com.xmiles.sceneadsdk.privacyAgreement.IPrivacyAgreementCallback;

/**
 * Stops the app when a logged-out user refuses the privacy agreement.
 */
public class AppStopManager {
    public static AppStopManager instance;

    public boolean isStopped = false;

    public static AppStopManager getInstance() {
        if (instance == null) {
            synchronized (AppStopManager.class) {
                if (instance == null) {
                    instance = new AppStopManager();
                }
            }
        }
        return instance;
    }

    /**
     * Flags the app stopped, tells the privacy callback of the refusal and closes the activity.
     */
    public void handleLogout(Activity activity, IPrivacyAgreementCallback callback) {
        // The flag is set before the callback runs, so the callback already sees the app as
        // stopped. This class never clears it.
        isStopped = true;
        // A null callback skips the refusal notice, but the activity is still closed.
        if (callback != null) {
            callback.onRefuse();
        }
        activity.finish();
    }
}
