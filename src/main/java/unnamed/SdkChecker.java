package unnamed;

import android.content.Context;

import com.xmiles.sceneadsdk.adcore.ad.loader.AdReflectVersionUtils;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Reports the ad SDK's version and product id.
 */
public final class SdkChecker extends BaseChecker {

    public SdkChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public String getSdkName() {
        return "SceneAdSdk";
    }

    @Override
    public void check(Context context) {
        // Looked up by class name, so without that BuildConfig there is no version info and the
        // unknown text is reported.
        AdReflectVersionUtils.VersionInfo versionInfo = getVersionInfo("com.xmiles.sceneadsdk.BuildConfig");
        onSdkVersion(getSdkName(), versionInfo != null ? versionInfo.mVersionName : "未知");
        // Reported as SceneAdSdk returns it, even when empty.
        addCheckResult("prdid", Integer.MIN_VALUE, SceneAdSdk.getPrdid());
    }
}
