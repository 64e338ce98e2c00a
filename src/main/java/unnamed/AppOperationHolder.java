/*
 * Creates an SdkConfigChecker and initialises it with the given activity before exposing it.
 */
package unnamed;

import android.app.Activity;

public class AppOperationHolder {

    public AppOperationHolder(Activity activity) {
        configChecker = new SdkConfigChecker();
        configChecker.init(activity);
    }

    public final SdkConfigChecker configChecker;

}
