package unnamed;

import com.android.volley.Response;

/**
 * The listeners a {@link BaseRequest} hands volley's answer and error to.
 */
public class RequestCallbacks {

    public interface ResponseCallback<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
    }
}
