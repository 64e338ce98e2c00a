package unnamed;

import android.content.Context;

/**
 * Requests of the install guide's config service; the config answer goes to the config callback.
 */
public class GuideDownloader extends BaseNetController {

    public static final String TAG = "GuideDownloader";

    /**
     * Receives the config answer or the error; InstallConfigCallback is one such callback.
     */
    public RequestCallback<GuideConfig> configCallback;

    public GuideDownloader(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "scenead_config_service";
    }
}
