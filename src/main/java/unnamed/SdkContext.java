package unnamed;

import android.content.Context;

public final class SdkContext {
    /**
     * Returns the context that AppContextHolder holds, so it must be set first.
     */
    public static Context getContext() {
        return AppContextHolder.appContext;
    }
}
