/*
 * Checks in a chain whether an optional module is integrated. check first looks up a marker class
 * by name; if it is absent it reports the SDK as not found and stops. Otherwise it reports the
 * version read from the module's BuildConfig and checks a minimum of 2.0.0. It then requires a
 * non-empty key and secret from SceneAdSdk params and the presence of a device-id class. The
 * result is recorded as 100 with a pass text, or -1 with a message naming which parts are missing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xmiles.sceneadsdk.adcore.ad.loader.AdReflectVersionUtils;
import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 友盟拉活SDK检查
 */
public final class MediationSdkChecker extends BaseChecker{



    public MediationSdkChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public String getSdkName() {
        return "友盟拉活Sdk";
    }

    @Override
    public void check(Context context) {
        try {
            Class.forName("com.xmiles.sceneadsdk.umeng.UMengSdk");
        } catch (ClassNotFoundException e) {
            onSdkNotFound("友盟拉活Sdk");
            return;
        }
        AdReflectVersionUtils.VersionInfo versionInfo = getVersionInfo("com.xmiles.sceneadsdk.umeng.BuildConfig");
        if (versionInfo != null) {
            onSdkVersion("友盟拉活Sdk", versionInfo.mVersionName);
        }
        checkMinVersion("2.0.0");


        SceneAdParams params = SceneAdSdk.getParams();
        // Empty defaults mean null params count as neither key nor secret being set.
        String umAppKey = "";
        String umAppSecret = "";
        if (params != null) {
            umAppKey = params.getUmAppKey();
            umAppSecret = params.getUmAppSecret();
        }

        boolean hasSetAppKey = true;
        boolean hasSetAppSecret = true;
        if (TextUtils.isEmpty(umAppKey)) {
            hasSetAppKey = false;
        }
        if (TextUtils.isEmpty(umAppSecret)) {
            hasSetAppSecret = false;
        }
        boolean needUtDid = false;
        try {
            Class.forName("com.ta.utdid2.device.UTDevice");
        } catch (ClassNotFoundException e) {
            needUtDid = true;
        }
        String msg = null;
        // Key or secret missing gives the base message; a missing device class alone gives the
        // second message, and both together append ", 接入模块不完善" to the first.
        if (!hasSetAppKey || !hasSetAppSecret){
            msg = "接入了友盟拉活模块, 但未配置初始化相关参数";
        }
        if (needUtDid) {
            if (TextUtils.isEmpty(msg)) {
                msg = "接入了友盟拉活模块, 但接入模块不完善";
            } else {
                msg = StrUtils.concat(msg, ", 接入模块不完善");
            }
        }

        // Any message at all turns the result into a failure score of -1.
        if (TextUtils.isEmpty(msg)) {
            addCheckResult("拉活模块", 100, "完整性验证通过");
        } else {
            addCheckResult("拉活模块", -1, msg);
        }

    }
}
