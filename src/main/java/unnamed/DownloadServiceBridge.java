/*
 * Contract for driving a download service by integer task id. Callers bind and unbind it with a
 * Context, start a download of a URL to a path, pause it, and query its progress (sofar and
 * total), its status, and whether the service is idle.
 */
package unnamed;

import android.content.Context;

public interface DownloadServiceBridge {


    /**
     * check whether the DownloadService is alive.
     */
    boolean isServiceAlive();

    void bindService(Context context, Runnable onServiceConnect);

    void unbindService(Context context);

    boolean isIdle();

    long getSofar(int id);

    byte getStatus(int id);

    long getTotal(int id);

    boolean pause(int id);

    boolean setMaxNetworkThreadCount(int count);

    boolean start(String url, String path, boolean pathAsDirectory,
                  int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes,
                  boolean wifiRequired, DownloadTask2 task, boolean forceReDownload);

    void stopForeground(boolean removeNotification);

}
