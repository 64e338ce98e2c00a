package unnamed;

import android.content.Context;

import com.xmiles.sceneadsdk.base.net.NetSeverUtils;

/**
 * Requests of one server service: urls under the service's name, and request builders.
 */
public abstract class BaseNetController {
    public final Context context;

    public BaseNetController(Context context) {
        this.context = context;
    }

    public abstract String getServiceName();

    public String getHost() {
        // Override to send one controller's requests to another host; the path still goes under
        // getServiceName.
        return NetSeverUtils.getHost();
    }

    public String buildUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getServiceName(), path);
    }

    public NetRequest.Builder newRequestBuilder() {
        return NetRequest.builder(context);
    }
}
