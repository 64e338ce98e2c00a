/*
 * Handles the guest login response. The JSON becomes a LoginInfoBean, and a ret of 0 hands it to
 * LoginManager.handleLoginResult. Every other outcome is logged and reported through
 * TokenErrorStat.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.google.gson.Gson;

/**
 * 游客登录回调监听器
 */
public class GuestLoginListener implements HttpUtil.HttpCallback {
    public final LoginManager owner;
    public GuestLoginListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        LoginInfoBean infoBean = gson.fromJson(result, LoginInfoBean.class);
        if (infoBean.getRespCommon() != null) {
            int ret = infoBean.getRespCommon().getRet();
            // A non-zero ret is reported as (1, 1), while a missing respCommon and a request error
            // share (1, 3).
            if (ret == 0) {
                Log.i("gamesdk_Request", "游客登录成功");
                LoginManager.handleLoginResult(owner, infoBean);
            } else {
                Log.e("gamesdk_Request", "游客登录失败，ret：" + ret);
                new TokenErrorStat().reportTokenError(1, 1, "请求失败");
            }
        } else {
            Log.e("gamesdk_Request", "游客登录数据异常");
            new TokenErrorStat().reportTokenError(1, 3, "请求异常");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("gamesdk_Request", "游客登录失败", throwable);
        new TokenErrorStat().reportTokenError(1, 3, "请求异常");
    }
}
