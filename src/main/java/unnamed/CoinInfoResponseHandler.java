/*
 * Volley success listener that turns a coin-info response into an OperateCoinInfo. It hands that
 * object, together with the caller's listener, to CoinTask.onCoinInfoLoaded.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xmiles.sceneadsdk.support.functions.coin.bean.OperateCoinInfo;
import com.xmiles.sceneadsdk.support.functions.common.CallBackErrorListener;
import com.xmiles.sceneadsdk.support.functions.common.CallBackListener;

import org.json.JSONObject;

public final class CoinInfoResponseHandler implements Response.Listener {
    public final CoinTask task;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinInfoResponseHandler(CoinTask task, CallBackErrorListener errorListener, CallBackListener listener) {
        this.task = task;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        // userCoin holds a JSON string that fastjson parses into the bean.
        OperateCoinInfo info = JSON.parseObject(result.optString("userCoin"), OperateCoinInfo.class);
        JSONObject coinDetail = result.optJSONObject("userCoinDetail");
        if (coinDetail != null) {
            // actualCoin is overridden only when userCoinDetail exists. A detail object without
            // actualCoin sets it to -1.0.
            info.setActualCoin(coinDetail.optDouble("actualCoin", -1.0));
        }
        task.onCoinInfoLoaded(info, listener);
    }
}
