package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The game centre's helpers: images, stored values, JSON, tasks and logs.
 */
public class ImageLoader {

    /** How long {@link #execute} waits for a task before logging a timeout. */
    public static final long TASK_TIMEOUT_MS = 30000;

    /**
     * Fetches the image on the shared pool and sets it on the view on the main thread. A failed
     * fetch is only logged.
     */
    public static void load(Context context, final String url, final ImageView imageView) {
        // Network on the shared pool, because the main thread may not do network I/O.
        ThreadPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder().url(url).build();
                    Response response = ClientManager.SingletonHolder.instance.getDefaultClient().newCall(request).execute();
                    // decodeStream returns null for data it cannot decode, which then clears the
                    // view's image.
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    response.close();
                    // Views may only be touched on the main thread.
                    DialogManager.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    }, true);
                } catch (Exception e) {
                    // Any error, a malformed URL included, is only logged; the view keeps its
                    // current image.
                    Log.e("gamesdk_ImageLoader", "load " + url + " failed", e);
                }
            }
        });
    }

    /** Reads what {@link KeyValueStore#putString} wrote. */
    public static String getString(String key, String defValue) {
        return KeyValueStore.INSTANCE.getString(key, defValue);
    }

    /** Reads what {@link KeyValueStore#putLong} wrote. */
    public static long getLong(String key, long defValue) {
        return KeyValueStore.INSTANCE.getLong(key, defValue);
    }

    public static <T> T fromJson(TypeToken<T> type, String json) {
        // The TypeToken keeps the generic type that erasure would lose, e.g. List<String>.
        return new Gson().fromJson(json, type.getType());
    }

    /** Runs the task on the shared pool, waiting for it on a thread of its own. */
    public static void execute(TaskRunnable task) {
        new TimeoutTaskThread(task, TASK_TIMEOUT_MS).start();
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
