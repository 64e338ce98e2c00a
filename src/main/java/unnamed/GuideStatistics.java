package unnamed;

import c.x.s.InsideGuideService;

import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of the install guide with its properties (package, guide id and the event's own
 * values); send writes it to the SDK's log.
 */
public class GuideStatistics {

    public static final String TAG = InsideGuideService.TAG;

    /**
     * Grows across setters; a key set twice holds the last value.
     */
    public final JSONObject params = new JSONObject();

    public void setEvent(String event) {
        put("event", event);
    }

    public void setPackageName(String packageName) {
        put("package_name", packageName);
    }

    public void setGuideId(int guideId) {
        put("guide_id", guideId);
    }

    public void send() {
        // Only writes to the log; params is not cleared, so a reused object logs earlier
        // properties again.
        LogUtils.logd(TAG, "统计 " + params);
    }

    private void put(String key, Object value) {
        // JSONObject.put throws for a null key or a non-finite number; the error is logged and
        // that property skipped.
        try {
            params.put(key, value);
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
        }
    }
}
