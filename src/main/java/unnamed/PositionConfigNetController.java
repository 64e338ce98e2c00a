package unnamed;

import android.content.Context;

/**
 * Requests of the ad position config, among them the eCPM lists.
 */
public class PositionConfigNetController extends BaseNetController {

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        // A fixed name for the service that these requests address.
        return "commerce_adp_assist_service";
    }
}
