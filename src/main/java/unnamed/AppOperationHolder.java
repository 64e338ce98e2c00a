package unnamed;

import android.app.Activity;

public class AppOperationHolder {

    /**
     * The checker is created and initialized for this activity at construction.
     */
    public AppOperationHolder(Activity activity) {
        lifecycleHelper = new SdkConfigChecker();
        lifecycleHelper.init(activity);
    }

    public final SdkConfigChecker lifecycleHelper;

}
