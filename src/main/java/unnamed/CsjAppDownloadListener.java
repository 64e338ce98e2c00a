package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * The app download listener of the full-screen video loader; the same as {@link CsjDownloadListener}.
 */
public class CsjAppDownloadListener extends CsjDownloadListener {

    /**
     * Adds no behaviour of its own; events are logged under the given loader's ids.
     */
    public CsjAppDownloadListener(AdLoader adLoader) {
        super(adLoader);
    }
}
