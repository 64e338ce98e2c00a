package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Reports the name of the process the check runs in.
 */
public final class ProcessChecker extends BaseChecker {

    public ProcessChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public void check(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This process is matched by pid, and when no entry has that pid nothing is reported.
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // Pids are unique, so at most one result is added.
                addCheckResult("当前进程", Integer.MIN_VALUE, info.processName);
            }
        }
    }
}
