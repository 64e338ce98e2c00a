package com.xmiles.sceneadsdk.adcore.core;

/**
 * Stand-in for the ad SDK's start-up settings, which the host app fills in.
 */
public class SceneAdParams {

    private boolean debug;
    private String prdid;
    private String umAppKey;
    private String umAppSecret;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getPrdid() {
        return prdid;
    }

    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }

    public String getUmAppKey() {
        return umAppKey;
    }

    public void setUmAppKey(String umAppKey) {
        this.umAppKey = umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }

    public void setUmAppSecret(String umAppSecret) {
        this.umAppSecret = umAppSecret;
    }
}
