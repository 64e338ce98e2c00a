package unnamed;

import android.webkit.JavascriptInterface;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The game page's downloads: the page's JS asks for a URL, and DownloadListener tells the JS how
 * the download goes through eventSender.
 */
public class GameDownloadBridge {

    public final JsEventSender eventSender;
    /** Where downloads are saved. */
    public final File dir;
    /** The games the page knows, by download URL. */
    public final Map<String, GameInfo> games = new HashMap<>();

    public GameDownloadBridge(JsEventSender eventSender, File dir) {
        this.eventSender = eventSender;
        this.dir = dir;
    }

    @JavascriptInterface
    public void download(String url) {
        // JS calls this on a WebView background thread, not the main thread; the file name inside
        // dir comes from the URL.
        FileTask task = new FileTask(url, new File(dir, new NameProvider().generate(url)));
        // The tag carries the URL, which is the key findGame looks the game up by.
        task.setTag(url);
        task.callback = new DownloadListener(this);
        task.start();
    }

    public GameInfo findGame(String url) {
        // Null when the page never registered that URL.
        return games.get(url);
    }

    /** Raises the event for the game, with its id and name, in the page's JS. */
    public void notifyEvent(String event, String gameId, String gameName) {
        eventSender.send(new Object[]{event, gameId, gameName});
    }
}
