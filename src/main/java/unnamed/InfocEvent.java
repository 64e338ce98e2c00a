package unnamed;

import android.content.ContentValues;

/**
 * One event of the report queue: the table it belongs to, its values and its type, by which
 * ConsumeThread encodes and sends it.
 */
public final class InfocEvent {
    public final String tableName;
    public final ContentValues values;
    public final int type;

    public InfocEvent(String tableName, ContentValues values, int type) {
        this.tableName = tableName;
        // Held as given, not copied, so later changes to values show in the queued event.
        this.values = values;
        this.type = type;
    }
}
