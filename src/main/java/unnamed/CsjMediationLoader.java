package unnamed;

import android.content.Context;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;

/**
 * Base of the mediation (CSJ M) loaders: the ad style, the video option of the ads, the native ad
 * data a render draws, the network that served the shown ad, and loading once the mediation
 * config is ready.
 */
public abstract class CsjMediationLoader extends ActivityAdLoader {

    /**
     * Copied from the position config when the loader is built; later config changes are not seen.
     */
    public int adStyle;
    /** The loaded native ad as the renders read it; set when a native ad loads. */
    public NativeAd<?> nativeAdData;
    /** The mediated network and its ad unit that served the shown ad. */
    public int adNetworkPlatformId;
    public String adNetworkRitId;

    public CsjMediationLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Videos in ads play muted.
     */
    public TTVideoOption getVideoOption() {
        // A new option on each call, so callers may hold or change it freely.
        return new TTVideoOption.Builder().setMuted(true).build();
    }

    /**
     * Runs the load now when the mediation config has loaded, else once it has.
     */
    public void loadWhenConfigReady(final Runnable loadTask) {
        // When the config has already loaded, the load runs at once on the calling thread and no
        // callback is registered.
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadTask.run();
            return;
        }
        // Otherwise the load runs on whatever thread the SDK calls configLoad on.
        TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                // Unregistering first means the load runs at most once and the callback is not
                // kept afterwards.
                TTMediationAdSdk.unregisterConfigCallback(this);
                loadTask.run();
            }
        });
    }

    /**
     * Both values are always set together, so they name the same network.
     */
    public void setAdNetworkInfo(int adNetworkPlatformId, String adNetworkRitId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
    }
}
