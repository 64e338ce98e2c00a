package unnamed;

import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;

/**
 * One guided app: its package, where its APK is downloaded from and the local file it goes to.
 */
public class InstallConfig extends InsideGuideDetail {

    public String packageName;
    public String downloadUrl;
    /**
     * Set by InstallConfigCallback to the download dir plus packageName.apk.
     */
    public String filePath;
}
