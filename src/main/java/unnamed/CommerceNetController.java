/*
 * Network controller for commerce_sdk_service, whose URLs are built from NetSeverUtils' host, the
 * service name and a path. requestAppStart posts the device's web and HTTP user agents to
 * /api/common/appStart through the base class's request builder, passing the given listeners
 * through.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xmiles.sceneadsdk.base.net.NetSeverUtils;
import com.xmiles.sceneadsdk.base.utils.device.Machine;

import java.net.URLEncoder;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    public CommerceNetController(Context context) {
        super(context);
    }

    @Override public String getServiceName() {
        return "commerce_sdk_service";
    }

    @Override public String buildUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost(), "commerce_sdk_service", path);
    }

    /**
     * app 启动接口，上报 Web 与 Http 的 UA
     */
    public void requestAppStart(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String requestUrl = buildUrl("/api/common/appStart");
        try {
            JSONObject data = new JSONObject();
            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            // Each user agent is added only when it is non-empty, URL-encoded with the platform
            // default charset. For example, "Mozilla/5.0 (Linux" is sent as
            // "Mozilla%2F5.0+%28Linux". When both are empty, the body is an empty JSON object.
            if (!TextUtils.isEmpty(uaWeb)) {
                data.put("uaWeb", URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                data.put("uaHttp", URLEncoder.encode(uaHttp));
            }
            NetRequest.Builder builder = newRequestBuilder();
            builder.url = requestUrl;
            builder.body = data;
            builder.successListener = listener;
            builder.errorListener = errorListener;
            builder.method = Request.Method.POST;
            builder.build().request();
        } catch (Exception e) {
            // A failure while building or sending is only printed, and neither listener is called
            // from here.
            e.printStackTrace();
        }
    }
}
