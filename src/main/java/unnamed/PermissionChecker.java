package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * Reports the permissions the manifest requests.
 */
public final class PermissionChecker extends BaseChecker {

    public PermissionChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public void check(Context context) {
        try {
            // GET_PERMISSIONS fills requestedPermissions, which is null when the manifest requests
            // none.
            String[] permissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // All the permissions are reported as one comma-joined value.
            addCheckResult("权限", Integer.MIN_VALUE, permissions == null ? "无" : TextUtils.join(",", permissions));
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package is not found, the failure is only logged and nothing is reported.
            LogUtils.loge("scene_check", e);
        }
    }
}
