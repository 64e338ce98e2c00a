package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;

/**
 * Result of {@link InteractAdManager#requestInteractAd}, called on the main thread.
 */
public interface InteractAdListener {

    void onSuccess(HdAdBean bean);

    void onFail(String message);
}
