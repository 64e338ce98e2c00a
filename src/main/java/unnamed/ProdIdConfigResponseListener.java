/*
 * Volley listener that reads the "configs" array from a JSONObject response and passes it to the
 * callback as a list of AdProdID2PosAdIDBean. A missing array is reported as onFail with a null
 * message.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xmiles.sceneadsdk.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * product id 对应的广告位信息列表 response 监听器
 */

public final class ProdIdConfigResponseListener implements Response.Listener {

    public final RequestCallback callback;

    public ProdIdConfigResponseListener(final RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object response) {
        // The response must be a JSONObject, or this cast throws ClassCastException.
        JSONArray configs = ((JSONObject) response).optJSONArray("configs");
        if(configs == null) {
            callback.onFail(null);
        } else {
            callback.onSuccess(JSON.parseArray(configs.toString(), AdProdID2PosAdIDBean.class));
        }
    }
}
