package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process's handlers of uncaught exceptions: each added handler sees a crash, then the
 * default handler that was set before the first was added.
 */
public final class HandlerManager implements Thread.UncaughtExceptionHandler {
    private static final HandlerManager INSTANCE = new HandlerManager();

    /**
     * Copy-on-write, so a crash can iterate while another thread adds a handler.
     */
    private final List<Thread.UncaughtExceptionHandler> handlers = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler previous;

    public static HandlerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addHandler(Thread.UncaughtExceptionHandler handler) {
        // Only the first add captures the old default and installs this manager; later adds just
        // append.
        if (handlers.isEmpty()) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        handlers.add(handler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Handlers run in the order they were added, before the old default handler.
        for (Thread.UncaughtExceptionHandler handler : handlers) {
            handler.uncaughtException(thread, throwable);
        }
        // No default was set before the first add, so the crash ends with the added handlers.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
