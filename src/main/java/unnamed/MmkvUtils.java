package unnamed;

import com.tencent.mmkv.MMKV;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Opens a named key-value store.
 */
public class MmkvUtils {

    /**
     * MMKV is initialized on every call before the store is opened, so callers need no setup of
     * their own.
     */
    public static MMKV getMmkv(String name) {
        MMKV.initialize(SceneAdSdk.getApplication());
        return MMKV.mmkvWithID(name);
    }
}
