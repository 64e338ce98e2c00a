/*
 * Builds and sends one analytics event describing an ad action. The constructor fills every key
 * with a default: upload time in seconds, current network type, posid "app_h5", zero for position,
 * action and errcode, version 1, and empty strings for the text fields. report re-reads the
 * network type, overwrites the ad-specific fields and the action, then calls send. Keys that
 * report does not touch keep their constructor values, including uptime2, which is never
 * refreshed.
 */
package unnamed;

/**
 * 广告行为类型统计
 */
public class AdActionStatEvent extends BaseStatEvent {

    public AdActionStatEvent() {
        super("gamemoneysdk_sdk_ad_action");

        // Integer division truncates milliseconds to whole seconds, e.g. 1700000000987 ms becomes
        // 1700000000.
        long now = System.currentTimeMillis();
        now = now / 1000;
        putValue("uptime2", String.valueOf(now));
        // 网络类型
        int networkType = NetworkUtils.getNetworkType(AppContextHolder.appContext);
        params.put("network", String.valueOf(networkType));

        putParam("posid", "app_h5");
        putParam("rawid", "");
        putParam("adtitle", "");
        putParam("apname", "");
        // 广告位置排名
        params.put("position", String.valueOf(0));
        // 版本号
        params.put("version", String.valueOf(1));
        // 广告行为类型
        params.put("action", String.valueOf(0));
        // 错误类型：0：未失败
        params.put("errcode", String.valueOf(0));
        // 场景类型
        putParam("pagetype", "");
        // 场景名称
        putParam("pagename", "");
        // 广告展现形式
        putParam("adstyle", "");
        // 广告位来源
        putParam("adchannel", "");
        putParam("sdk_ver", "");
    }

    /**
     * Writes straight into params rather than going through putParam.
     */
    private void putValue(String key, String value) {
        params.put(key, value);
    }

    /**
     * 上报一次广告行为
     * @param apName        广告来源
     * @param rawId         资源ID
     * @param adTitle       广告标题
     * @param adAction      广告行为类型
     * @param pageType      场景类型
     * @param pageName      场景名称
     * @param adStyle       广告展现形式
     * @param adChannel     广告渠道
     */
    public void report(String apName, String rawId, String adTitle, byte adAction,
                       String pageType, String pageName, String adStyle, String adChannel) {

        // 网络类型
        int networkType = NetworkUtils.getNetworkType(AppContextHolder.appContext);
        // Read again here because the network may have changed since the event was constructed.
        params.put("network", String.valueOf(networkType));

        putParam("apname", apName);
        putParam("rawid", rawId);
        putParam("adtitle", adTitle);
        // Stored as the decimal text of the signed byte, e.g. (byte) 3 becomes "3".
        params.put("action", String.valueOf(adAction));
        putParam("pagetype", pageType);
        putParam("pagename", pageName);
        putParam("adstyle", adStyle);
        putParam("adchannel", adChannel);
        send();
    }
}
