package unnamed;

import com.alibaba.fastjson.JSON;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * Parses the install guide's config answer and hands it to the downloader's config callback.
 */
public final class ConfigResponseListener implements Response.Listener<JSONObject> {
    public final GuideDownloader downloader;

    public ConfigResponseListener(GuideDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Goes through a JSON string so fastjson can map the org.json answer onto GuideConfig.
        downloader.configCallback.onSuccess(JSON.parseObject(response.toString(), GuideConfig.class));
    }
}
