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
    public final AsyncQueue.Callback2<E> callback2;

    /**
     * The byte argument is not read. If the builder's callback is null, ConsumeThread discards
     * every polled item.
     */
    public AsyncQueue(AsyncQueue.Builder<E> builder, byte unused) {
        this.running = true;
        this.consumerThread = null;
        this.queue = new LinkedList();
        this.callback2 = builder.callback;
    }

    public static final class Builder<E> {
        public AsyncQueue.Callback2<E> callback;

        public Builder() {
            this.callback = null;
        }
    }

    public interface Callback2<E> {
    }
}
