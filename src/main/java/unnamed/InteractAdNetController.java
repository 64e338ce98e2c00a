package unnamed;

import android.content.Context;

/**
 * Requests of the interactive ad config.
 */
public class InteractAdNetController extends BaseNetController {

    public InteractAdNetController(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "commerce_adp_assist_service";
    }
}
