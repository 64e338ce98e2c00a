package unnamed;

import android.content.Context;

public final class ContextSetup {
    /**
     * Gives the report queue its context: the .dat config loads and events are sent or saved once
     * it is there.
     */
    public static void init(Context context) {
        // Only stores the context; a later call replaces it.
        InfocClient.getInstance().context = context;
    }
}
