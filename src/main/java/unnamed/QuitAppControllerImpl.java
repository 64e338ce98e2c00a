package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Watches the app's activities: when the last one stops the app counts as quit, when one starts
 * again as resumed. The guided app is installed once the app is quit and the download is done.
 */
public class QuitAppControllerImpl implements QuitAppController, Application.ActivityLifecycleCallbacks {

    public final GuideInstaller installer;
    /**
     * Counts activities started and not yet stopped; 0 means none is visible.
     */
    public int startedActivities;
    /**
     * Set by onAppQuit and cleared by onAppResume; it decides whether a finished download installs
     * at once.
     */
    public boolean quit;

    public QuitAppControllerImpl(GuideInstaller installer) {
        this.installer = installer;
    }

    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onAppQuit() {
        quit = true;
        installer.tryInstall(false);
    }

    @Override
    public void onAppResume() {
        quit = false;
    }

    @Override
    public void onDownloadSuccess() {
        if (quit) {
            installer.tryInstall(false);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first start, from 0 to 1, reports state 1.
        if (startedActivities++ == 0) {
            installer.onAppState(1);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the last stop, from 1 to 0, reports state 0.
        if (--startedActivities == 0) {
            installer.onAppState(0);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
