/*
 * Holds a Context and an SdkConfig as one AdModule; both fields are assigned once.
 */
package unnamed;

import android.content.Context;

public final class AdContextHolder implements AdModule {
    public final Context context;
    public final SdkConfig config;

    public AdContextHolder(Context application, SdkConfig config) {
        this.context = application;
        this.config = config;
    }
}
