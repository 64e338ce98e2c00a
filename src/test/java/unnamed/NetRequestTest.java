package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xmiles.sceneadsdk.base.net.NetSeverUtils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {
    MockWebServer server = new MockWebServer();
    AtomicReference<JSONObject> answer = new AtomicReference<>();
    AtomicReference<VolleyError> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        NetSeverUtils.host = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds through the controller so that its base path and body encoding apply. It then waits
     * about 10 s for either listener.
     */
    void send(JSONObject body) throws Exception {
        PositionConfigNetController controller = new PositionConfigNetController(RuntimeEnvironment.getApplication());
        NetRequest.Builder builder = controller.newRequestBuilder();
        builder.url = controller.buildUrl("/api/x");
        builder.body = body;
        builder.method = Request.Method.POST;
        builder.successListener = answer::set;
        builder.errorListener = error::set;
        builder.build().request();
        for (int i = 0; answer.get() == null && error.get() == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answerReachesTheListenerAndBodyGoesGzipped() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        send(new JSONObject().put("k", "v"));
        assertEquals(1, answer.get().getInt("a"));
        RecordedRequest request = server.takeRequest();
        // buildUrl prefixes the controller's service path to "/api/x".
        assertEquals("/commerce_adp_assist_service/api/x", request.getPath());
        // The header says "xmzip", yet the body reads back with a plain GZIPInputStream.
        assertEquals("xmzip", request.getHeader("Content-Encoding"));
        Buffer unzipped = new Buffer().readFrom(new GZIPInputStream(request.getBody().inputStream()));
        assertEquals("{\"k\":\"v\"}", unzipped.readUtf8());
    }

    @Test
    public void errorReachesTheErrorListener() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
        send(new JSONObject());
        // A 404 goes to the error listener with its status kept in networkResponse, even though
        // the body is valid JSON.
        assertEquals(404, error.get().networkResponse.statusCode);
    }
}
