package com.bytedance.msdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the mediation SDK's entry point, together with its server. The mediation config
 * arrives when {@link #setConfigLoaded} says so, and the registered callbacks then hear of it. A
 * load for an ad unit id is answered with an ad (of the image mode put on that id, 3 when none was
 * put), with the error put on it, or, for an id put to time out, too late. Like a server, it keeps
 * the slots it was asked for.
 */
public class TTMediationAdSdk {

    public static final List<AdSlot> slots = new ArrayList<>();
    static final Map<String, Integer> imageModes = new HashMap<>();
    static final Map<String, AdError> errors = new HashMap<>();
    static final Set<String> timeouts = new HashSet<>();
    private static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    public static void setConfigLoaded(boolean loaded) {
        configLoaded = loaded;
        if (loaded) {
            for (TTSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
                callback.configLoad();
            }
        }
    }

    public static void putAd(String adUnitId, int imageMode) {
        imageModes.put(adUnitId, imageMode);
    }

    public static void putError(String adUnitId, AdError error) {
        errors.put(adUnitId, error);
    }

    public static void putTimeout(String adUnitId) {
        timeouts.add(adUnitId);
    }

    /** Keeps the slot; answers the error put on the ad unit id, or null. */
    public static AdError request(String adUnitId, AdSlot adSlot) {
        slots.add(adSlot);
        return errors.get(adUnitId);
    }

    public static int imageMode(String adUnitId) {
        Integer imageMode = imageModes.get(adUnitId);
        return imageMode != null ? imageMode : 3;
    }

    public static boolean timesOut(String adUnitId) {
        return timeouts.contains(adUnitId);
    }
}
