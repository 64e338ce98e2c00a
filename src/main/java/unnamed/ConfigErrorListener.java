package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a failed install guide config request to the downloader's config callback.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final GuideDownloader downloader;

    public ConfigErrorListener(GuideDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the message is passed on; the error's network response is dropped.
        downloader.configCallback.onFail(error.getMessage());
    }
}
