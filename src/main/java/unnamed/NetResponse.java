package unnamed;

/**
 * The listeners of a {@link NetRequest}: the answer's JSON, or the volley error.
 */
public class NetResponse {

    public interface ResponseCallback<T> extends RequestCallbacks.ResponseCallback<T> {
    }

    public interface ErrorListener extends RequestCallbacks.ErrorListener {
    }
}
