package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;

import java.util.Objects;

import org.json.JSONObject;

public final class GameResponseListener implements Response.Listener {
    public final BaoQuGameLoader gameState;
    public final ResultCallback callback;

    public GameResponseListener(BaoQuGameLoader gameState, ResultCallback callback) {
        this.gameState = gameState;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        BaoQuGameLoader gameState = this.gameState;
        ResultCallback callback = this.callback;
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(gameState);
        BaoQuGameResponse baoQuGameResponse = JSON.parseObject(jSONObject.toString(), BaoQuGameResponse.class);
        if (baoQuGameResponse != null) {
            gameState.response = baoQuGameResponse;
            CallbackUtils.onSuccess(callback, baoQuGameResponse);
        } else {
            CallbackUtils.onFailure(callback, "");
        }
    }
}
