/*
 * Static helpers for installed packages and the current process. They build and start an APK
 * install intent, look up an app's icon, label and version name, check whether a package is
 * installed, launch an app and find the process name. Lookups catch their exceptions and fall back
 * to 0, an empty string, false or null instead of throwing. installApk goes through
 * createInstallIntent and then startIntent.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class PackageUtils {

    public static FileHelper helper = new FileHelper();

    /** Opens install screens while the app is in the background, where Android allows it. */
    public static ActivityStarter installStarter = new ActivityStarter();

    public static Intent createInstallIntent(Context context, File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-Activity context, such as the application
        // context installApk uses. The read grant lets the installer open a content URI.
        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no context, or a path that is not an existing regular file, the intent comes back
        // with flags but no data or type.
        if (context == null || !file.exists() || !file.isFile()) {
            return installIntent;
        }
        Uri uri;
        // A file URI is used when either the app targets below API 24 or the device runs below it.
        // Otherwise the file goes through a FileProvider whose authority is the package name plus
        // ".sceneadsdk.fileProvider", e.g. "com.example.app.sceneadsdk.fileProvider", and that
        // authority must be declared.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".sceneadsdk.fileProvider", file);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        return installIntent;
    }

    public static int getAppIcon(Context context, String packageName) {
        if (packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                return info.icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
            }
        }
        // 0 means no icon: a null name, an unknown package, or an exception or OutOfMemoryError
        // during lookup.
        return 0;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context, String packageName) {
        // Stays empty when the package is unknown or the lookup fails.
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 获取应用版本名称
     */
    public static String getAppVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getProcessName(Context context) {
        // First source, on API 28 and up: the framework's own process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        int pid = android.os.Process.myPid();
        String processName = "";
        try {
            // Second source: the process command line in /proc. trim also strips trailing NUL
            // characters, since they fall below the space character.
            BufferedReader reader = new BufferedReader(new FileReader(new File("/proc/" + pid + "/cmdline")));
            processName = reader.readLine().trim();
            reader.close();

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Third source: the running process list, matched by pid. The reflective
        // ActivityThread.currentProcessName call is tried only when that list is null, so a
        // non-null list without a match goes straight to null.
        pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } else {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                Method declaredMethod = cls.getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object result = declaredMethod.invoke(null);
                if (result instanceof String) {
                    return (String) result;
                }
            } catch (Throwable e) {
            }
        }
        // Null when every source fails.
        return null;
    }

    /**
     * 安装apk
     *
     * @param context  上下文环境
     * @param filePath apk文件路径
     * @return 是否成功
     */
    public static boolean installApk(Context context, File filePath) {
        Intent intent = createInstallIntent(context, filePath);
        // Starts with the application context, which the intent's NEW_TASK flag allows. Returns
        // false if the start throws.
        return startIntent(context.getApplicationContext(), intent);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        boolean result = false;
        if (context != null && packageName != null) {
            PackageInfo info = null;
            try {
                PackageManager pm = context.getPackageManager();
                // getPackageInfo throws for a package that is not installed, leaving info null and
                // the result false. A null context or name also gives false.
                info = pm.getPackageInfo(packageName, 0);
            } catch (Exception e) {
                // ignored
            }
            if (info != null) {
                result = true;
            }
        }
        return result;
    }


    /**
     * 启动应用
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any exception while resolving or starting the launch intent makes the result false.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false only when startActivity throws, for example when no activity handles the
     * intent. True means the start was requested, not that the activity ran.
     */
    public static boolean startIntent(Context context, Intent intent) {
        boolean ret = true;
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }
}
