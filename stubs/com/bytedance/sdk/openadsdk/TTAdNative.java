package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the ad network's ad loader: each load asks the ad manager for the slot's code id
 * and answers the listener with the ad or the error.
 */
public class TTAdNative {

    private final TTAdManager manager;

    TTAdNative(TTAdManager manager) {
        this.manager = manager;
    }

    /** The material for the slot, or null after the listener heard the error put on its code id. */
    private TTAdManager.Material request(AdSlot adSlot, CommonListener listener) {
        manager.slots.add(adSlot);
        String codeId = adSlot.getCodeId();
        if (manager.errorCodes.containsKey(codeId)) {
            listener.onError(manager.errorCodes.get(codeId), manager.errorMessages.get(codeId));
            return null;
        }
        TTAdManager.Material material = manager.ads.get(codeId);
        return material != null ? material : new TTAdManager.Material(new HashMap<String, Object>(), null);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdManager.Material material = request(adSlot, listener);
        if (material != null) {
            TTRewardVideoAd ad = new TTRewardVideoAd(material);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTAdManager.Material material = request(adSlot, listener);
        if (material != null) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(material);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        TTAdManager.Material material = request(adSlot, listener);
        if (material != null) {
            listener.onInteractionAdLoad(new TTInteractionAd(material));
        }
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        TTAdManager.Material material = request(adSlot, listener);
        if (material != null) {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(material, adSlot)));
        }
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface InteractionAdListener extends CommonListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
