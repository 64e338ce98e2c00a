package unnamed;

import android.content.Context;

import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;

import java.util.Map;

/**
 * Base of the first ad network's loaders that read the loaded ad's extra info.
 */
public abstract class CsjAdLoaderBase extends AbstractAdLoader {

    public CsjAdLoaderBase(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Takes the ad's price from its extra info.
     */
    public void handleMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        // The whole map goes to setEcpmPrice; this class reads no key from it itself.
        setEcpmPrice(mediaExtraInfo);
    }
}
