/*
 * Builds and caches OkHttp clients in a SparseArray keyed by an int category. Category 0 is the
 * base client, with a 3 MiB response cache in the app cache directory and a 10 second connect
 * timeout. Other categories are derived from it through newBuilder, and category 3 also gets long
 * connect, read and write timeouts.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ClientManager {
    public SparseArray<OkHttpClient> clients;

    public static class SingletonHolder {
        public static final ClientManager instance = new ClientManager(null);
    }

    public interface Callback {
    }

    public ClientManager(ClientConfig config) {
        this.clients = new SparseArray<OkHttpClient>(4);
    }

    public final void createClient(int category, ClientManager.Callback callback) {
        OkHttpClient.Builder builder;
        if (category == 0) {
            builder = new OkHttpClient.Builder()
                    .cache(new Cache(AppContextHolder.appContext.getCacheDir(), 3 * 1024L * 1024L))
                    .connectTimeout(10, TimeUnit.SECONDS);
        } else if (category == 3) {
            builder = getDefaultClient().newBuilder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES);
        } else {
            builder = getDefaultClient().newBuilder();
        }
        OkHttpClient client = builder.build();
        // Replaces any client already stored for this category.
        this.clients.put(category, client);
    }

    @NonNull
    public synchronized OkHttpClient getDefaultClient() {
        OkHttpClient client = this.clients.get(0);
        // Creating the client on first use means category 0 exists before any derived category
        // copies its builder.
        if (client == null) {
            this.createClient(0, null);
        }
        return this.clients.get(0);
    }
}
