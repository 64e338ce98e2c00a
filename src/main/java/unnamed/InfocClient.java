package unnamed;

import android.content.Context;

import com.cm.base.infoc.for_.for_;

import java.io.InputStream;
import java.util.List;

/**
 * The report queue's client: the context, the .dat table config, the session id and report mode
 * that ConsumeThread reads, and the sending of encoded events.
 */
public final class InfocClient {
    private static final InfocClient INSTANCE = new InfocClient();

    /**
     * Null until set; InfocStorage.saveData then drops packets.
     */
    public volatile Context context;
    /** The .dat config that ships with the code; ConsumeThread loads and closes it once. */
    public InputStream datStream = InfocClient.class.getClassLoader().getResourceAsStream(DatLoader.DAT_NAME);
    public List<String[]> datConfig;
    public boolean datLoaded;
    public volatile String sessionId;
    public volatile for_ reportMode = for_.NORMAL;
    public final AsyncQueue<InfocEvent> asyncQueue;

    private InfocClient() {
        AsyncQueue.Builder<InfocEvent> builder = new AsyncQueue.Builder<>();
        // The callback must be on the builder before the queue is built from it.
        builder.callback = new InfocQueueCallback(this);
        asyncQueue = new AsyncQueue<>(builder);
    }

    public static InfocClient getInstance() {
        return INSTANCE;
    }

    /**
     * Queues an event. A ConsumeThread is started when none runs, else the waiting one is woken.
     */
    public void addEvent(InfocEvent event) {
        // Holding the queue's lock makes the add and the thread check one step, and lets notify
        // run, since notify needs the monitor.
        synchronized (asyncQueue.queue) {
            asyncQueue.queue.add(event);
            if (asyncQueue.consumerThread == null) {
                asyncQueue.consumerThread = new ConsumeThread(asyncQueue);
                asyncQueue.consumerThread.start();
            } else {
                // A consumer already exists and may be waiting on the queue; wake it for the new
                // event.
                asyncQueue.queue.notify();
            }
        }
    }

    /**
     * Sent when online and the mode is not SAVE_ONLY, else saved under "report".
     */
    public void reportData(String tableName, byte[] data) {
        // CLOSED drops everything, neither sent nor saved; null data is dropped too.
        if (data == null || reportMode == for_.CLOSED) {
            return;
        }
        if (ContextUtils.isNetworkConnected(context) && reportMode != for_.SAVE_ONLY) {
            post(tableName, data);
        } else {
            InfocStorage.saveData(context, "report", tableName, data);
        }
    }

    /**
     * Sent at once, whatever the network.
     */
    public void postData(String tableName, byte[] data) {
        // Unlike reportData, SAVE_ONLY still sends here; only CLOSED and null data stop it.
        if (data != null && reportMode != for_.CLOSED) {
            post(tableName, data);
        }
    }

    private void post(String tableName, byte[] data) {
        ExecutorHolder holder = ExecutorHolder.getInstance();
        // Encrypting and sending run on the shared executor; the callback carries the table name
        // so a refused packet is saved under it.
        holder.executor.execute(new EncryptTask(holder, data, new InfocReportCallback(this, tableName)));
    }
}
