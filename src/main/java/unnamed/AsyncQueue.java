package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Consumed by ConsumeThread; the thread clears consumerThread when it ends after 17 idle seconds
 * or an interrupt.
 */
public final class AsyncQueue<E> { // очередь с ожиданием, которую обрабатывает ConsumeThread
    // пока true, ConsumeThread перед первой выборкой ждёт 3 секунды
    public boolean running;
    public Thread consumerThread;
    /**
     * ConsumeThread also uses this object as its lock and wait monitor, so access to the
     * LinkedList must hold that lock.
     */
    public final Queue<E> queue;
    public final AsyncQueue.Callback<E> callback;

    /**
     * If the builder's callback is null, ConsumeThread discards every polled item.
     */
    public AsyncQueue(AsyncQueue.Builder<E> builder) {
        this.running = true;
        this.consumerThread = null;
        this.queue = new LinkedList<>();
        this.callback = builder.callback;
    }

    public static final class Builder<E> {
        public AsyncQueue.Callback<E> callback;

        public Builder() {
            this.callback = null;
        }
    }

    public interface Callback<E> {
    }
}
