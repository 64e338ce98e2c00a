/*
 * Relays file-download callbacks to GameDownloadBridge's event sender as arrays holding an event
 * name and the task tag. On completion it also sends a game event when the URL matches a known
 * game.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * 将下载事件回调出去
 */

public class DownloadListener extends FileDownloadCallback {
    public final GameDownloadBridge bridge;

    public DownloadListener(GameDownloadBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void completed(FileTask task) {
        // The task tag must be the download URL as a String, or this cast throws
        // ClassCastException.
        String url = (String) task.getTag();
        this.bridge.eventSender.send(new Object[]{"download_finish", url});
        GameInfo gameInfo = this.bridge.findGame(url);
        if (gameInfo != null) {
            this.bridge.notifyEvent("download_finish", gameInfo.id, gameInfo.name);
        }
    }

    @Override
    public void error(FileTask task, Throwable e) {
        this.bridge.eventSender.send(new Object[]{"download_error", task.getTag()});
    }

    @Override
    public void progress(FileTask task, int currentOffset, int total) {
        // For example, 512 of 2048 bytes gives 25.0. In float arithmetic a total of 0 yields
        // Infinity or NaN rather than an exception.
        float percent = currentOffset * 100.0F / total;
        this.bridge.eventSender.send(new Object[]{"download_ing", task.getTag(), String.valueOf(percent)});
    }

}
