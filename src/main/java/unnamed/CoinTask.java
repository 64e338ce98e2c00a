package unnamed;

import com.xmiles.sceneadsdk.support.functions.coin.bean.OperateCoinInfo;
import com.xmiles.sceneadsdk.support.functions.common.CallBackListener;

/**
 * The coin info request: hands the parsed coin info to the caller's listener.
 */
public class CoinTask {

    public void onCoinInfoLoaded(OperateCoinInfo info, CallBackListener listener) {
        // A null listener means the coin info is dropped.
        if (listener != null) {
            listener.onSuccess(info);
        }
    }
}
