/*
 * Keeps a game token for a logged-in user. getGameToken returns the token read through ImageLoader
 * and starts a refresh when none is cached or an hour has passed since the last success.
 * fetchGameToken posts the app id, user token and a one-entry channel list as JSON on a background
 * task. It stores the returned token and expiry through KeyValueStore. On failure it reports a
 * token error stat and calls retryFetch. The static lastTokenTime and retryCount carry state
 * between calls and are updated from the background task.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.GameTokenBean;
import com.cmcm.cmgame.bean.ResponseBean;
import com.cmcm.cmgame.bean.TokenGetBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GameTokenManager {

    /**
     * Wall-clock millis of the last stored token, 0 until the first success. So the first
     * getGameToken call in a process always fetches, because now minus 0 exceeds one hour.
     */
    public static long lastTokenTime;
    /**
     * Counts fetches made through retryFetch since the last success. It is reset to 0 by a success
     * or once it reaches 3.
     */
    public static int retryCount;
    /** Address of the game token service. */
    public static String tokenUrl = "https://gamepay.example/v1/thirdgame/getToken";

    /**
     * 获取游戏token
     */
    public static String getGameToken() {
        LoginManager manager = LoginManager.Holder.INSTANCE;

        // Without a user token the login state is cleared and null is returned, even if a game
        // token is cached.
        if (TextUtils.isEmpty(manager.getToken())) {
            // 此时处于未登录状态
            manager.clearLogin();
            return null;
        }

        String gameToken = ImageLoader.getString("cmcp", null);
        long expireTime = ImageLoader.getLong("cmcp-expire-time", 0);
        long curTimeSecs = System.currentTimeMillis() / 1000;
        Log.d("gamesdk_token", "getGameToken isLogin: " + manager.isLogin() + " hasGameToken: "
                + !TextUtils.isEmpty(gameToken) + " expireTime: " + expireTime
                + " curTimeSecs: " + curTimeSecs);

        // Refreshes when no token is cached or more than 3,600,000 ms have passed since the last
        // success. The cached expiry is only logged here.
        boolean needUpdate = TextUtils.isEmpty(gameToken)
                || ((System.currentTimeMillis() - lastTokenTime) > TimeUnit.HOURS.toMillis(1));

        if (needUpdate) {
            fetchGameToken();
        }

        // The fetch runs on a background task, so this returns the value read before it started.
        // That value can be null on the first call even though a fetch is under way.
        return gameToken;
    }

    /**
     * Allows up to three further fetches after the last success. The next call after that
     * resets the count to 0 and fetches nothing.
     */
    public static void retryFetch() {
        if (retryCount < 3) {
            retryCount++;
            fetchGameToken();
        } else {
            retryCount = 0;
        }
    }

    public static void fetchGameToken() {
        String oldTempToken = ImageLoader.getString("cmcp", "");
        boolean useTempToken;
        long expireTime = ImageLoader.getLong("cmcp-expire-time", -1);
        long curTime = System.currentTimeMillis() / 1000;
        // True when the stored expiry, in epoch seconds, lies more than 2,592,000 s (30 days)
        // ahead. An expiry 40 days out gives true, 20 days out gives false, and a missing expiry
        // (-1) gives false. The flag only feeds the log lines.
        boolean validToken = (expireTime - 2592000L) > curTime;

        if (validToken) {
            useTempToken = true;
        } else {
            useTempToken = false;
        }

        LoginManager manager = LoginManager.Holder.INSTANCE;
        final String token = manager.getToken();
        final boolean isTempGameToken = useTempToken;

        // Without a user token nothing is requested, and retryCount is left unchanged.
        if (TextUtils.isEmpty(token)) {
            Log.d("gamesdk_token", "requestH5GameToken token is null and isTempGameToken: " + isTempGameToken + " hasSavedGameToken: " + !TextUtils.isEmpty(oldTempToken));
            return;
        }

        TaskRunnable request = new TaskRunnable() {
            @Override
            public void run() {
                TokenGetBean model = new TokenGetBean();
                model.setApp_id(GameSdkContext.INSTANCE.getAppId());
                model.setToken(token);
                ArrayList<String> cpList = new ArrayList<>();
                // Requests the single channel "cmcp", which is also the key read from the response
                // map and used for storage.
                cpList.add("cmcp");
                model.setChannel_id(cpList);

                String body;
                synchronized (ImageLoader.class) {
                    try {
                        body = new Gson().toJson(model);
                    } catch (Exception e) {
                        // A serialization failure still posts the request, with an empty body.
                        body = "";
                    }
                }
                try {
                    Log.d("gamesdk_token", "getTokenUrl: " + tokenUrl);
                    String response = HttpUtil.postJson(tokenUrl, null, body);
                    ResponseBean bean = ImageLoader.fromJson(new TypeToken<ResponseBean>() {
                    }, response);
                    // Only a successful response that carries a "cmcp" entry is stored. Every
                    // other outcome, including an exception, reports a token error stat and calls
                    // retryFetch.
                    if (bean != null && bean.isSuccess()) {
                        Map<String, GameTokenBean> beanMap = bean.getData();
                        GameTokenBean tokenBean = beanMap == null ? null : beanMap.get("cmcp");
                        if (tokenBean != null) {
                            long expire_time = tokenBean.getExpire_time();
                            Log.d("gamesdk_token", "saveGameTokenToLocal isTempGameToken: " + isTempGameToken
                                    + " expire_time: " + expire_time);
                            KeyValueStore.INSTANCE.putString("cmcp", tokenBean.getGame_token());
                            KeyValueStore.INSTANCE.putLong("cmcp-expire-time", tokenBean.getExpire_time());
                            // Stamping the time and clearing retryCount mark the success that
                            // getGameToken's one-hour check and retryFetch's limit are measured
                            // from.
                            lastTokenTime = System.currentTimeMillis();
                            retryCount = 0;
                        } else {
                            Log.d("gamesdk_token", "initGameAccountInfo fail response: " + response);
                            new TokenErrorStat().reportTokenError( 3, 2, "请求到的数据为空" );
                            // retryFetch queues a new task through fetchGameToken rather than
                            // looping, so retries do not nest on this thread.
                            retryFetch();
                        }
                    } else {
                        Log.d("gamesdk_token", "initGameAccountInfo fail2 response: " + response);
                        retryFetch();
                        new TokenErrorStat().reportTokenError( 3, 1, "请求失败" );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("gamesdk_token", "initGameAccountInfo fail3 e: " + e.getMessage());
                    retryFetch();
                    new TokenErrorStat().reportTokenError( 3, 3, "请求异常" );
                }
            }

            @Override
            public String getTaskName() {
                return "initGameAccountInfo";
            }
        };
        // The request runs asynchronously through ImageLoader.execute, and the caller returns at
        // once.
        ImageLoader.execute(request);
    }
}
