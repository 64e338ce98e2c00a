package unnamed;

import com.alibaba.fastjson.JSON;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * Parses the eCPM lists answer and hands it on.
 */
public final class EcpmListResponseListener implements Response.Listener<JSONObject> {
    public final RequestCallback<EcpmListBean> callback;

    public EcpmListResponseListener(RequestCallback<EcpmListBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Goes through text so fastjson maps the fields by name. A parse failure throws here and
        // never reaches onFail.
        callback.onSuccess(JSON.parseObject(response.toString(), EcpmListBean.class));
    }
}
