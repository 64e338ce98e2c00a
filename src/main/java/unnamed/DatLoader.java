package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the .dat table config: one table a line, "id name field,field,...", '#' starts a comment.
 */
public final class DatLoader {
    public static final String DAT_NAME = "infoc.dat";

    /** One entry a table: its id, name and comma-joined fields. */
    public final List<String[]> config = new ArrayList<>();

    public DatLoader(Context context, InputStream in) {
        // A missing file is logged and leaves config empty instead of throwing.
        if (in == null) {
            Logger.error("DatLoader: no " + DAT_NAME);
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The line is trimmed, then split on runs of whitespace, so fields must hold no
                // spaces, e.g. "1 app a,b" gives [1, app, a,b].
                String[] row = line.trim().split("\\s+");
                // Blank lines, comments and lines without exactly three parts are dropped
                // silently.
                if (row.length == 3 && !row[0].startsWith("#")) {
                    config.add(row);
                }
            }
        } catch (IOException e) {
            // A read error keeps the rows read before it.
            Logger.printException(e);
        }
    }
}
