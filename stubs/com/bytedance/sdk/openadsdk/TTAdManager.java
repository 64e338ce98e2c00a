package com.bytedance.sdk.openadsdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad network's ad manager, together with the network's ad server: it answers a
 * load for a code id with an ad carrying the extra info and advertiser information put on that
 * code id (an ad without either when none was put), or with the error put on it; a native ad load
 * takes, up to the slot's ad count, the native ads put on the code id. Like a server, it keeps the
 * slots it was asked for.
 */
public class TTAdManager {

    public final List<AdSlot> slots = new ArrayList<>();
    final Map<String, Material> ads = new HashMap<>();
    final Map<String, Integer> errorCodes = new HashMap<>();
    final Map<String, String> errorMessages = new HashMap<>();
    final Map<String, List<TTNativeAd>> nativeAds = new HashMap<>();

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(this, context);
    }

    public void putAd(String codeId, Map<String, Object> mediaExtraInfo, JSONObject advertiserInformation) {
        ads.put(codeId, new Material(mediaExtraInfo, advertiserInformation));
    }

    public void putNativeAd(String codeId, TTNativeAd ad) {
        if (!nativeAds.containsKey(codeId)) {
            nativeAds.put(codeId, new ArrayList<TTNativeAd>());
        }
        nativeAds.get(codeId).add(ad);
    }

    public void putError(String codeId, int code, String message) {
        errorCodes.put(codeId, code);
        errorMessages.put(codeId, message);
    }

    /** What the network sends with an ad: its extra info and its advertiser information. */
    public static class Material {

        final Map<String, Object> mediaExtraInfo;
        private final JSONObject advertiserInformation;

        Material(Map<String, Object> mediaExtraInfo, JSONObject advertiserInformation) {
            this.mediaExtraInfo = mediaExtraInfo;
            this.advertiserInformation = advertiserInformation;
        }

        public JSONObject bt() {
            return advertiserInformation;
        }
    }
}
