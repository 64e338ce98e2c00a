package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A volley request with a JSON body and a JSON answer, tagged, timed out after timeout ms.
 */
public class BaseRequest extends JsonObjectRequest {

    public BaseRequest(int method, String url, JSONObject params,
                       String tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int timeout) {
        super(method, url, params, listener, errorListener);
        setTag(tag);
        // No retries: one attempt, timed out after timeout ms. The backoff multiplier 1.0 never
        // comes into play.
        setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1.0F));
    }

    /**
     * A map of its own, so subclasses can add to it.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's default headers are an empty, unmodifiable map.
        return new HashMap<>(super.getHeaders());
    }
}
