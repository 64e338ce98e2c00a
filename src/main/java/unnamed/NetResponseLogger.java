/*
 * Volley listener placed between the network layer and a NetRequest's own listener. It logs the
 * method, URL, request data, header string and response under the NetRequest tag. It then forwards
 * the same JSONObject to request.responseListener when one is set.
 */
package unnamed;

import com.android.volley.Response;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class NetResponseLogger implements Response.Listener {
    public final NetRequest request;
    public final String headerStr;

    public NetResponseLogger(NetRequest request, String headerStr) {
        this.request = request;
        this.headerStr = headerStr;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        LogUtils.logv("NetRequest", "============================");
        LogUtils.logv("NetRequest", "拿到结果");
        LogUtils.logv("NetRequest", "Method:" + request.method);
        LogUtils.logv("NetRequest", "RequestUrl:" + request.requestUrl);
        JSONObject requestData = request.requestData;
        // Null request data or a null response is logged as an empty string rather than throwing.
        LogUtils.logv("NetRequest", "RequestData:" + (requestData != null ? requestData.toString() : ""));
        LogUtils.logv("NetRequest", "hearerStr:" + headerStr);
        LogUtils.logv("NetRequest", "Response:" + (result != null ? result.toString() : ""));
        LogUtils.logv("NetRequest", "============================");
        // The listener is read from the request when the response arrives, so a listener set after
        // construction is still used.
        Response.Listener<JSONObject> listener = request.responseListener;
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
