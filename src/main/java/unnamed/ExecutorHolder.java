package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The thread and HTTP client that send packets to the report server, one at a time in order.
 */
public final class ExecutorHolder {
    /**
     * Made when the class loads.
     */
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    /**
     * One thread, so packets go out one at a time in the order they were queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final OkHttpClient httpClient = new OkHttpClient();

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the bytes to InfocConfig.reportUrl and returns the server's answer text.
     */
    public String post(byte[] data) throws IOException {
        Request request = new Request.Builder()
                .url(InfocConfig.reportUrl)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .build();
        // Non-2xx answers are not errors here; their body text is returned like any other.
        Response response = httpClient.newCall(request).execute();
        try {
            // The body can be read only once; string() reads all of it.
            return response.body() == null ? null : response.body().string();
        } finally {
            // Closing frees the connection even when reading the body throws.
            response.close();
        }
    }
}
