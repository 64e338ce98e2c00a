package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to a file on the shared pool, telling its callback the bytes so far after each
 * chunk, then the end or the error.
 */
public class FileTask implements Runnable {

    public final String url;
    public final File file;
    public FileDownloadCallback callback;
    private Object tag;

    public FileTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void start() {
        // Callbacks then run on ThreadPool's thread, not the main thread.
        ThreadPool.executor.execute(this);
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(url).build();
        // callback must be set before start; it is used without a null check.
        try (Response response = ClientManager.SingletonHolder.instance.getDefaultClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any non-success code ends in error, with the code and URL in the message.
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            int total = (int) response.body().contentLength();
            int current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Gets the running total after each chunk, e.g. 8192, then 16384.
                    callback.progress(this, current, total);
                }
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by progress, which then lead to error.
            callback.error(this, e);
            return;
        }
        // Reached only when nothing threw, so completed and error never both run for one task.
        callback.completed(this);
    }
}
