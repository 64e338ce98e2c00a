package unnamed;

import android.content.ContentValues;
import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The report tables of the .dat config, and the encoding of an event's values by its table.
 */
public final class InfocManager {
    private static final InfocManager INSTANCE = new InfocManager();

    public List<String[]> datConfig;
    private final Map<String, String[]> fieldsByName = new HashMap<>();
    private final SparseArray<String> namesById = new SparseArray<>();

    public static InfocManager getInstance() {
        return INSTANCE;
    }

    public void applyDatConfig() {
        // Cleared first so a reload drops tables the new config no longer has.
        fieldsByName.clear();
        namesById.clear();
        // No config leaves both maps empty, so every encode returns null.
        if (datConfig == null) {
            return;
        }
        for (String[] row : datConfig) {
            // Each row is id, table name, comma-separated fields; a non-numeric id throws, and a
            // duplicate id or name keeps the last row.
            namesById.put(Integer.parseInt(row[0]), row[1]);
            fieldsByName.put(row[1], row[2].split(","));
        }
    }

    public byte[] encodeById(int id, ContentValues values) {
        // An unknown id gives a null name, which encodeByName rejects.
        return encodeByName(namesById.get(id), values);
    }

    /**
     * "table=name", then "&amp;field=value" for each field of the table in its order (empty when
     * missing), URL-encoded UTF-8. Null for a table the config does not hold.
     */
    public byte[] encodeByName(String tableName, ContentValues values) {
        String[] fields = tableName == null ? null : fieldsByName.get(tableName);
        if (fields == null) {
            Logger.error("encode: no table " + tableName);
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder("table=").append(tableName);
            for (String field : fields) {
                Object value = values.get(field);
                // Example: table t with fields a,b and only a = "x y" gives table=t&a=x+y&b=.
                sb.append('&').append(field).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
