package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;

/**
 * Keeps the last game reward info the server answered.
 */
public class BaoQuGameLoader {

    /**
     * Null until set; nothing in this class clears it.
     */
    public BaoQuGameResponse response;
}
