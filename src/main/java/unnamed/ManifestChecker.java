package unnamed;

import android.content.Context;

/**
 * Reports the target SDK version the manifest declares.
 */
public final class ManifestChecker extends BaseChecker {

    public ManifestChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public void check(Context context) {
        // The reported value is the manifest's targetSdkVersion as a decimal string.
        addCheckResult("targetSdkVersion", Integer.MIN_VALUE, String.valueOf(context.getApplicationInfo().targetSdkVersion));
    }
}
