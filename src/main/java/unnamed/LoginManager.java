package unnamed;

import android.text.TextUtils;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.google.gson.Gson;

import java.util.Collections;

import okhttp3.RequestBody;

/**
 * The game centre account: a guest login, whose token is kept in {@link KeyValueStore}.
 */
public class LoginManager {

    public static final String KEY_TOKEN = "cmgame_login_token";

    public static class Holder {
        public static final LoginManager INSTANCE = new LoginManager();
    }

    /**
     * 游客登录: posts the app id to the tourist login address; {@link GuestLoginListener} takes the
     * answer.
     */
    public void touristLogin() {
        // The app id is read at call time, so GameSdkContext must be set first.
        String json = new Gson().toJson(Collections.singletonMap("app_id", GameSdkContext.INSTANCE.getAppId()));
        HttpUtil.postAsync(ApiUrls.touristLoginUrl, null, RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, json),
                new GuestLoginListener(this));
    }

    /** Keeps the login token of a successful login. */
    public static void handleLoginResult(LoginManager manager, LoginInfoBean infoBean) {
        // Replaces any earlier token.
        KeyValueStore.INSTANCE.putString(KEY_TOKEN, infoBean.getUserInfo().getToken());
    }

    public String getToken() {
        return ImageLoader.getString(KEY_TOKEN, null);
    }

    public boolean isLogin() {
        // A null or empty token means logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public void clearLogin() {
        // Null removes the key, so getToken falls back to null and isLogin turns false.
        KeyValueStore.INSTANCE.putString(KEY_TOKEN, null);
    }
}
