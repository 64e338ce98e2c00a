package com.xmiles.sceneadsdk.base.net;

/**
 * Stand-in for the ad SDK's server address helper: the host is a setting, and a url is the host,
 * the service name and the path.
 */
public class NetSeverUtils {

    /** Base address of the ad SDK's server, ending in "/". */
    public static String host;

    public static String getHost() {
        return host;
    }

    public static String getUrl(String host, String serviceName, String path) {
        return host + serviceName + path;
    }
}
