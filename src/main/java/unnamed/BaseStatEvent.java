package unnamed;

import android.content.ContentValues;

/**
 * A stat event: its table name and fields, handed to the report queue as a type-1 event.
 */
public class BaseStatEvent {
    public final String tableName;
    public final ContentValues params = new ContentValues();

    /**
     * The upload time (whole seconds) and network type are filled in for every event.
     */
    public BaseStatEvent(String tableName) {
        this.tableName = tableName;
        // Whole seconds since the epoch; for example, 12345678 ms gives "12345".
        params.put("uptime2", String.valueOf(System.currentTimeMillis() / 1000));
        // Read when the event is made, not when it is sent.
        params.put("network", String.valueOf(NetworkUtils.getNetworkType(AppContextHolder.appContext)));
    }

    /**
     * A null value is sent as an empty string.
     */
    public void putParam(String key, String value) {
        // A key already present is overwritten, including uptime2 and network.
        params.put(key, value == null ? "" : value);
    }

    /**
     * Queues a copy of the fields, so later changes to this event do not reach the queued one.
     */
    public void send() {
        InfocClient.getInstance().addEvent(new InfocEvent(tableName, new ContentValues(params), 1));
    }
}
