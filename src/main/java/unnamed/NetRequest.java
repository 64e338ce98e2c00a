package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Sends the request gzip-compressed through volley; the answer is logged and then handed to the
 * success listener, an error to the error listener.
 */
public class NetRequest extends BaseNetRequest {

    /**
     * There is one queue per process, created the first time getRequestQueue runs.
     */
    public static RequestQueue requestQueue;

    public NetRequest(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * The method is synchronized so that concurrent first calls share one queue; only the
     * application context's cache dir is used, not the caller's context.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    @Override
    public void request() {
        BaseRequest request = new GzipRequest(method, requestUrl, requestData, requestUrl,
                new NetResponseLogger(this, null), errorListener, DefaultRetryPolicy.DEFAULT_TIMEOUT_MS);
        // When a custom retry policy is set, it replaces the one built from the default timeout.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        getRequestQueue(context).add(request);
    }
}
