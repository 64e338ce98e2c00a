package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params that open one SDK page.
 */
public abstract class PageParams {

    /**
     * A new object is built on each call, and filling it may throw.
     */
    public abstract JSONObject getParams() throws JSONException;

    /**
     * The page name and its second value.
     */
    public static JSONObject of(String page, String param) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("page", page);
        // A null param removes the key instead of storing null.
        json.put("param", param);
        return json;
    }
}
