package unnamed;

/**
 * Answer of {@link AppOperationManager#checkOperation}.
 */
public interface OperationCallback {

    /** true when a stop notice or the logout screen blocks the app, false for normal operation. */
    void onResult(boolean blocked);

    /** The logout screen was dismissed without stopping the app. */
    void onDismiss();
}
