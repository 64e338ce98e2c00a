package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a failed eCPM lists request on as a failure.
 */
public final class EcpmListErrorListener implements Response.ErrorListener {
    public final RequestCallback<EcpmListBean> callback;

    public EcpmListErrorListener(RequestCallback<EcpmListBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the message is passed on, and it may be null; the error object is dropped.
        callback.onFail(error.getMessage());
    }
}
