package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * What a request sends and whom it answers; {@link Builder} collects it.
 */
public abstract class BaseNetRequest {
    public final Context context;
    public final int method;
    public final String requestUrl;
    public final JSONObject requestData;
    public final Response.Listener<JSONObject> responseListener;
    public final Response.ErrorListener errorListener;
    public final DefaultRetryPolicy retryPolicy;

    public BaseNetRequest(Builder builder) {
        context = builder.context;
        method = builder.method;
        requestUrl = builder.url;
        // A request without a body sends {}.
        requestData = builder.body != null ? builder.body : new JSONObject();
        // A method reference on a null listener would throw at once, hence the checks. A null
        // listener stays null.
        responseListener = builder.successListener == null ? null : builder.successListener::onResponse;
        errorListener = builder.errorListener == null ? null : builder.errorListener::onErrorResponse;
        // May be null when the builder never set one.
        retryPolicy = builder.retryPolicy;
    }

    public abstract void request();

    public static class Builder {
        public final Context context;
        public String url;
        public JSONObject body;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        /** A volley method, e.g. 0 GET, 1 POST. */
        public int method;
        public DefaultRetryPolicy retryPolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public BaseNetRequest build() {
            // Every build gives a NetRequest, whatever subclass is wanted.
            return new NetRequest(this);
        }
    }
}
