/*
 * Runnable that queues an APK download with Android's DownloadManager for DownloadHelper, creating
 * the manager on the first run. When a key is given, it records the download id against the key
 * and adds the key to the downloading set, and also to the tracked set when trackPending is true.
 * Any exception while building or queuing posts DownloadFailedTask to the main thread.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xmiles.sceneadsdk.base.common.IConstants;

/**
 * 下载任务
 */
public class DownloadTask implements Runnable {

    public final DownloadHelper downloadHelper;
    public final String fileName;
    public final String url;
    public final String key;
    public final boolean trackPending;

    public DownloadTask(DownloadHelper downloadHelper, final String fileName, final String url, final String key, final boolean trackPending) {
        this.downloadHelper = downloadHelper;
        this.fileName = fileName;
        this.url = url;
        this.key = key;
        this.trackPending = trackPending;
    }

    @Override
    public void run() {
        if (downloadHelper.downloadManager == null) {
            downloadHelper.downloadManager = (DownloadManager) downloadHelper.context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String name;
            // Without a file name, the current millisecond time is used as the name.
            if (fileName == null) {
                name = String.valueOf(System.currentTimeMillis());
            } else {
                name = fileName;
            }
            // Adds the APK suffix only when it is missing: "game" becomes "game.apk" and
            // "game.apk" stays as it is.
            String apkName = !name.endsWith(".apk") ? name + ".apk" : name;
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_APP_PATH, apkName);
            request.setDescription((fileName != null ? fileName : "") + "新版本下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The id returned here is the key later used to look up the download in downloadKeys.
            long downloadId = downloadHelper.downloadManager.enqueue(request);
            // A null or empty key means the download is queued but not tracked.
            if (!TextUtils.isEmpty(key)) {
                downloadHelper.downloadKeys.put(downloadId, key);
                downloadHelper.downloadingKeys.add(key);
                if (trackPending) {
                    downloadHelper.trackedKeys.add(key);
                }
            }
        } catch (Exception e) {
            // The failure handler is posted to the main looper so it runs on the UI thread.
            new Handler(Looper.getMainLooper()).post(new DownloadFailedTask(downloadHelper, fileName));
        }
    }
}
