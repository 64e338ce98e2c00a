package unnamed;

/**
 * A {@link RequestCallback} that {@link CallbackUtils} hands results to.
 */
public interface ResultCallback<T> extends RequestCallback<T> {
}
