package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the ad network's ad loader: each load asks the ad manager for the slot's code id
 * and answers the listener with the ad or the error.
 */
public class TTAdNative {

    private final TTAdManager manager;
    private final Context context;

    TTAdNative(TTAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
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

    /**
     * Every load answers its listener before returning, on the calling thread, unlike the
     * network's SDK, which answers once its network request returns.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdManager.Material material = request(adSlot, listener);
        if (material != null) {
            TTRewardVideoAd ad = new TTRewardVideoAd(material);
            listener.onRewardVideoAdLoad(ad);
            // Both cached calls come at once here; the network's SDK makes them only after the
            // video has downloaded.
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

    /** The banner's view is the one the network renders into. */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        TTAdManager.Material material = request(adSlot, listener);
        if (material != null) {
            TTNativeExpressAd ad = new TTNativeExpressAd(material, adSlot);
            ad.expressAdView = new FrameLayout(context);
            listener.onNativeExpressAdLoad(Collections.singletonList(ad));
        }
    }

    /** Answers the native ads put on the code id, or the network's "no ad" error when none is left. */
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        if (request(adSlot, listener) == null) {
            return;
        }
        List<TTNativeAd> queued = manager.nativeAds.get(adSlot.getCodeId());
        List<TTNativeAd> ads = new ArrayList<>();
        while (queued != null && !queued.isEmpty() && ads.size() < adSlot.getAdCount()) {
            ads.add(queued.remove(0));
        }
        if (ads.isEmpty()) {
            listener.onError(20001, "no ad");
        } else {
            listener.onNativeAdLoad(ads);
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

    public interface NativeAdListener extends CommonListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
