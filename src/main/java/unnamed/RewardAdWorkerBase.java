package unnamed;

import android.content.Context;

import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;

/**
 * Base of the reward video loaders: how the position's price is found, whether the ad loaded, and
 * whether it has been shown.
 */
public abstract class RewardAdWorkerBase extends AdLoader {

    /** The position's price property; 5 when the price is the network's eCPM of the loaded ad. */
    public int property;
    /**
     * Whether the ad loaded; it starts false.
     */
    public boolean loadSucceed;

    public RewardAdWorkerBase(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // The property is read once, at construction, so later changes to the config item are not
        // seen.
        property = positionConfigItem.getProperty();
    }

    /**
     * Whether the loaded ad has been shown; loaders whose network tells override this.
     */
    public boolean isShow() {
        // Defaults to false, so a loader without an override always counts as not shown.
        return false;
    }
}
