package unnamed;

import android.widget.Toast;

/**
 * Tells the user, on the main thread, that a download could not be started.
 */
public class DownloadFailedTask implements Runnable {

    public final DownloadHelper downloadHelper;
    public final String fileName;

    public DownloadFailedTask(DownloadHelper downloadHelper, String fileName) {
        this.downloadHelper = downloadHelper;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // With a null file name the message shows alone. The toast needs a looper thread, so post
        // this to the main thread.
        ToastCompat.makeText(downloadHelper.context, (fileName != null ? fileName : "") + "下载失败", Toast.LENGTH_SHORT).show();
    }
}
