package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;

import java.util.Objects;

import org.json.JSONObject;

public final class GameResponseListener implements Response.Listener {
    public final BaoQuGameLoader loader;
    public final ResultCallback callback;

    public GameResponseListener(BaoQuGameLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        Objects.requireNonNull(loader);
        BaoQuGameResponse baoQuGameResponse = JSON.parseObject(json.toString(), BaoQuGameResponse.class);
        if (baoQuGameResponse != null) {
            loader.response = baoQuGameResponse;
            CallbackUtils.onSuccess(callback, baoQuGameResponse);
        } else {
            CallbackUtils.onFailure(callback, "");
        }
    }
}
