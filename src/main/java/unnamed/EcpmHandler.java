package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * Works out the eCPM of the ads that load and show.
 */
public interface EcpmHandler {

    int getPriority();

    /**
     * The eCPM comes back through the callback, not as a return value.
     */
    void addAd(AdLoader loader, Callback callback);

    void onAdShow(Callback callback);

    interface Callback {
        void onResult(BigDecimal ecpm);
    }
}
