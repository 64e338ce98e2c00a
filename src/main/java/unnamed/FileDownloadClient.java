package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * The HTTP client and the threads that file downloads share.
 */
public class FileDownloadClient {

    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Each download gets a thread; idle threads are reused.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static class Holder {
        /**
         * Made on first use of INSTANCE.
         */
        public static final FileDownloadClient INSTANCE = new FileDownloadClient();
    }
}
