package unnamed;

/**
 * Hands the failure message of an interactive ad request to the listener.
 */
public final class InteractAdFailureTask implements Runnable {
    public final InteractAdListener listener;
    public final String message;

    public InteractAdFailureTask(InteractAdListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        // A Runnable, so the result can be posted to the main thread the listener expects.
        listener.onFail(message);
    }
}
