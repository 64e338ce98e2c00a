package unnamed;

/**
 * Logs a crash that no code caught.
 */
public final class DefaultHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Only logs. No other handler is called from here.
        Logger.error("未捕获的异常，线程：" + thread.getName());
        Logger.error(throwable);
    }
}
