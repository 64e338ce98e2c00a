package com.xmiles.sceneadsdk.adcore.ad.loader;

/**
 * Stand-in for the ad SDK's helper that reads a module's version from its BuildConfig class by
 * reflection.
 */
public class AdReflectVersionUtils {

    public static class VersionInfo {
        public String mVersionName;
    }

    /** The VERSION_NAME of the named BuildConfig class, or null when it cannot be read. */
    public static VersionInfo reflectVersionInfo(String buildConfigClass) {
        try {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.mVersionName = (String) Class.forName(buildConfigClass).getField("VERSION_NAME").get(null);
            return versionInfo;
        } catch (Exception e) {
            return null;
        }
    }
}
