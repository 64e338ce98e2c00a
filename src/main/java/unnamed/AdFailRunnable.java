/*
 * Runnable that reports to a loader's listener that every ad in this batch failed to load; it does
 * nothing when the loader has no listener.
 */
package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;

public final class AdFailRunnable implements Runnable {

    public final AdLoader adLoader;

    public AdFailRunnable(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        IAdListener adListener = this.adLoader.adListener;
        if(adListener != null) {
            adListener.onAdFailed("本次下发的所有广告都加载失败，出错详情，请找找前面的日志");
        }
    }
}
