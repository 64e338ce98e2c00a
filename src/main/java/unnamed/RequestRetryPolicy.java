package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Timeout, number of retries and backoff of a request.
 */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
