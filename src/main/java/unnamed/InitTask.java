/*
 * Startup routine. It registers a DefaultHandler and initializes ProcessInitializer, starts
 * WorkerThread unless WorkerState.started is already set, runs ProcessInitializer.setup,
 * initializes ContextSetup with the SDK context, and finally flushes pending actions.
 */
package unnamed;

public final class InitTask implements Runnable {
    @Override
    public void run() {
        HandlerManager.getInstance().addHandler(new DefaultHandler());
        ProcessInitializer.init();

        // 后台线程只启动一次
        if (!WorkerState.started) {
            WorkerState.started = true;
            new WorkerThread().start();
        }

        // Holding the ProcessInitializer class lock serializes setup with any other code that
        // locks the same class.
        synchronized (ProcessInitializer.class) {
            ProcessInitializer.setup();
        }

        ContextSetup.init(SdkContext.getContext());
        PendingActions.flush(null);
    }
}
