package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * Mediation full-screen video loader: loads through {@link FullAdLoadTask} once the mediation
 * config is ready.
 */
public class FullAdLoader extends CsjMediationLoader {

    public TTFullVideoAd fullVideoAd;

    public FullAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadAfterInit() {
        // A new ad object on each load, so a reload replaces the last one.
        fullVideoAd = new TTFullVideoAd(context, positionId);
        // The load waits until the mediation config is ready.
        loadWhenConfigReady(new FullAdLoadTask(this));
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return positionConfigItem;
    }

    /**
     * Template or native rendering as the position config says.
     */
    public AdSlot buildParams(PositionConfigBean.PositionConfigItem config) {
        // Style 1 when the config uses a template, otherwise 2.
        return new AdSlot.Builder().setTTVideoOption(getVideoOption()).setAdStyleType(config.isUseModule() ? 1 : 2).build();
    }

    @Override
    public void doShow(Activity activity) {
        // loadAfterInit must run first, since fullVideoAd is made there.
        fullVideoAd.showFullAd(activity, new TTFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                LogUtils.logi(AD_LOG_TAG, "CsjMediationLoader onFullVideoAdShow");
                // Each event is dropped when no listener is set.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onFullVideoAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
