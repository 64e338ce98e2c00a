package unnamed;

import android.app.DownloadManager;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state that download tasks share: the DownloadManager, the key of each download id, the keys
 * being downloaded and the keys whose downloads are tracked.
 */
public class DownloadHelper {

    public final Context context;
    public DownloadManager downloadManager;
    /**
     * These collections are thread-safe. Iterating a synchronized set still needs a lock on that
     * set.
     */
    public final Map<Long, String> downloadKeys = new ConcurrentHashMap<>();
    public final Set<String> downloadingKeys = Collections.synchronizedSet(new HashSet<String>());
    public final Set<String> trackedKeys = Collections.synchronizedSet(new HashSet<String>());

    public DownloadHelper(Context context) {
        // Keeps the application context, so the helper does not hold an activity alive.
        this.context = context.getApplicationContext();
    }
}
