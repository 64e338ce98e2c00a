package com.xmiles.sceneadsdk.adcore.ad.data;

/**
 * Stand-in for the ad SDK's position config that its server sends for an ad position.
 */
public class PositionConfigBean {

    /**
     * One ad of a position: the network's position (code) id, the position type, the ad style,
     * whether the network's template rendering is used, and how its price is found (property;
     * 5: from the network's eCPM of the loaded ad).
     */
    public static class PositionConfigItem {

        private String adId;
        private int adType;
        private int adStyle;
        private boolean useModule;
        private int property;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public boolean isUseModule() {
            return useModule;
        }

        public void setUseModule(boolean useModule) {
            this.useModule = useModule;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }
    }
}
