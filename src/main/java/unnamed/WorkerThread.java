package unnamed;

/**
 * Reports once that the SDK's service is active in this process (a type-3 event).
 */
public final class WorkerThread extends Thread {
    @Override
    public void run() {
        // This is the thread's only work, and the thread ends after this one event.
        InfocClient.getInstance().addEvent(new InfocEvent("service_active", null, 3));
    }
}
