package unnamed;

/**
 * Result of a request, handed on once the answer has been parsed.
 */
public interface RequestCallback<T> {

    /**
     * data is the parsed answer to the request.
     */
    void onSuccess(T data);

    /**
     * Takes a message describing the failure in place of data.
     */
    void onFail(String errorMsg);
}
