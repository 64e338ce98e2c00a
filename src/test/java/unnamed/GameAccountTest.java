package unnamed;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.content.Context;

import com.cm.base.infoc.for_.for_;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameAccountTest {
    /** One server for the class: ApiUrls reads baseUrl once. */
    private static MockWebServer server;
    private final InfocClient client = InfocClient.getInstance();
    private Context context;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        while (server.takeRequest(0, SECONDS) != null) {
        }
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        AppContextHolder.baseUrl = server.url("").toString().replaceAll("/$", "");
        GameSdkContext.INSTANCE.appId = "app1";
        GameTokenManager.tokenUrl = server.url("/v1/thirdgame/getToken").toString();
        GameTokenManager.lastTokenTime = 0;
        GameTokenManager.retryCount = 0;
        // Stat events are saved under files/infoc/report, not sent.
        client.context = context;
        client.reportMode = for_.SAVE_ONLY;
    }

    @After
    public void tearDown() throws Exception {
        waitFor(() -> {
            synchronized (client.asyncQueue.queue) {
                Thread consumer = client.asyncQueue.consumerThread;
                return client.asyncQueue.queue.isEmpty()
                        && (consumer == null || consumer.getState() == Thread.State.TIMED_WAITING);
            }
        });
        client.reportMode = for_.NORMAL;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void guestLoginStoresTokenAndFailedLoginReports() throws Exception {
        LoginManager manager = LoginManager.Holder.INSTANCE;
        server.enqueue(new MockResponse().setBody("{\"respCommon\":{\"ret\":0},\"userInfo\":{\"token\":\"t1\"}}"));
        manager.touristLogin();
        RecordedRequest request = server.takeRequest(5, SECONDS);
        assertEquals("/xyx_sdk/user/tourist_login", request.getPath());
        assertEquals("{\"app_id\":\"app1\"}", request.getBody().readUtf8());
        waitFor(() -> "t1".equals(manager.getToken()));

        manager.clearLogin();
        server.enqueue(new MockResponse().setBody("{\"respCommon\":{\"ret\":5}}"));
        manager.touristLogin();
        File dir = new File(context.getFilesDir(), "infoc/report");
        waitFor(() -> dir.list() != null && String.join(",", dir.list()).contains("gamemoneysdk_token_error."));
        assertFalse(manager.isLogin());
    }

    @Test
    public void gameTokenFetchedAfterRetryStoredAndReturnedNextCall() throws Exception {
        assertNull(GameTokenManager.getGameToken());
        assertNull(server.takeRequest(200, MILLISECONDS));

        KeyValueStore.INSTANCE.putString(LoginManager.KEY_TOKEN, "t1");
        long expire = System.currentTimeMillis() / 1000 + 60 * 86400;
        server.enqueue(new MockResponse().setBody("{\"ret\":1}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"cmcp\":{\"game_token\":\"g1\",\"expire_time\":" + expire + "}}}"));
        assertNull(GameTokenManager.getGameToken());
        String body = server.takeRequest(5, SECONDS).getBody().readUtf8();
        assertEquals("{\"app_id\":\"app1\",\"token\":\"t1\",\"channel_id\":[\"cmcp\"]}", body);
        assertEquals(body, server.takeRequest(5, SECONDS).getBody().readUtf8());
        waitFor(() -> GameTokenManager.lastTokenTime != 0);

        assertEquals("g1", GameTokenManager.getGameToken());
        assertEquals(expire, ImageLoader.getLong("cmcp-expire-time", 0));
        assertEquals(0, GameTokenManager.retryCount);
        assertNull(server.takeRequest(200, MILLISECONDS));
    }

    @Test
    public void getJsonThrowsOnNon2xx() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        try {
            HttpUtil.getJson(server.url("/info").toString(), new HashMap<String, Object>(), Object.class);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Request failed. Http code = 500", e.getMessage());
        }
    }

    @Test
    public void quitRecommendationsKeptInStorageAndCacheFile() throws Exception {
        String answer = "[{\"gameId\":\"g1\",\"name\":\"A\"}]";
        server.enqueue(new MockResponse().setBody(answer));
        new TimeoutTaskThread(new QuitRecommendTask(server.url("/quit").toString()), 5000).run();

        assertEquals("{\"fromRemote\":true,\"quitGameList\":" + answer + "}",
                new Gson().toJson(InfocStorage.quitRecommendInfo));
        File file = new File(context.getCacheDir(), "cmgamenet_quit_recommend_info.json");
        assertEquals(answer, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
