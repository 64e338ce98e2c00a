package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into the task's path on the client's threads. A file already at the path counts
 * as downloaded unless forceReDownload is set.
 */
public class DownloadFileTask extends BaseFileTask {

    public final String url;
    public boolean forceReDownload;

    public DownloadFileTask(String url) {
        this.url = url;
    }

    @Override
    public void start() {
        // Runs on the client's cached pool, off the caller's thread.
        FileDownloadClient.Holder.INSTANCE.executor.execute(this::download);
    }

    private void download() {
        File file = new File(path);
        // An existing file is reported completed with no started or progress, and its contents are
        // not checked.
        if (!forceReDownload && file.isFile()) {
            post(() -> listener.completed(this));
            return;
        }
        // started is sent only for a real download.
        post(() -> listener.started(this));
        Request request = new Request.Builder().url(url).build();
        try (Response response = FileDownloadClient.Holder.INSTANCE.httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, so total can be -1.
            int total = (int) body.contentLength();
            // Makes any missing parent folders; an existing file at path is overwritten.
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int current = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // A final copy, so each posted callback sees this chunk's count.
                    int sofar = current;
                    // One callback per chunk of up to 8192 bytes.
                    post(() -> listener.progress(this, sofar, total));
                }
            }
            post(() -> listener.completed(this));
        } catch (Exception e) {
            post(() -> listener.error(this, e));
        }
    }

    /**
     * With no listener the download still runs, with no callbacks.
     */
    private void post(Runnable callback) {
        if (listener != null) {
            // Always posted, even from the main thread, so callbacks arrive in order after the
            // caller returns.
            DialogManager.runOnUiThread(callback, true);
        }
    }
}
