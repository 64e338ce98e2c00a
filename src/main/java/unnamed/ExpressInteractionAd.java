package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.activity.H5GameActivity;

import java.util.List;

/**
 * The express (template) interstitial over the game's loading screen. ExpressAdListener shows it
 * once rendered.
 */
public class ExpressInteractionAd {

    public final H5GameActivity activity;
    public String adId;
    public String gameName;
    public TTNativeExpressAd expressAd;

    public ExpressInteractionAd(H5GameActivity activity) {
        this.activity = activity;
    }

    public void loadAd(String adId, String gameName) {
        // Kept for report, which labels the stat with them.
        this.adId = adId;
        this.gameName = gameName;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ImageLoader.log("gamesdk_gload_AD", "express onError:" + code + ":" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ad, nothing is rendered and expressAd keeps its earlier value.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                expressAd = ads.get(0);
                // The listener gets this object, so it can reach the ad and its labels once
                // rendering ends.
                expressAd.setExpressInteractionListener(new ExpressAdListener(ExpressInteractionAd.this));
                expressAd.render();
            }
        });
    }

    /**
     * The empty argument and the fixed texts are the same in every report; only the game name, ad
     * id and action change.
     */
    public static void report(ExpressInteractionAd ad, byte action) {
        new AdActionStatEvent().report(ad.gameName, ad.adId, "", action, "游戏加载", ad.gameName, "插屏", "今日头条");
    }
}
