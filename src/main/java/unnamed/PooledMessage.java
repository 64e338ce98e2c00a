/*
 * Message node with a payload, a target and a next link, plus a shared pool of spare instances.
 * obtain takes the last pooled message under the pool's lock, resets all three fields and returns
 * it, or creates a new message when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool存放点
 */
public final class PooledMessage {
    public Object obj;
    public MessageTarget target;
    public PooledMessage next;

    public static final List<PooledMessage> sPool = new ArrayList<>();

    public PooledMessage(Object obj, MessageTarget target) {
        this.obj = obj;
        this.target = target;
    }

    public static PooledMessage obtain(MessageTarget target, Object obj) {
        synchronized(sPool) {
            int size = sPool.size();
            if (size > 0) {
                // Taking from the end of the ArrayList avoids shifting the other elements.
                PooledMessage message = sPool.remove(size - 1);
                message.obj = obj;
                message.target = target;
                message.next = null;
                return message;
            }
        }

        return new PooledMessage(obj, target);
    }
}
