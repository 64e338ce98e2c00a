package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.xmiles.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.BqGameRewardDialog;
import com.xmiles.sceneadsdk.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.base.net.NetSeverUtils;
import com.xmiles.sceneadsdk.base.wx.WxBindResult;
import com.xmiles.sceneadsdk.support.functions.coin.bean.OperateCoinInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import org.robolectric.shadows.ShadowWebSettings;

@RunWith(RobolectricTestRunner.class)
public class ServerAnswerTest {
    MockWebServer server = new MockWebServer();
    List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), new SceneAdParams());
        server.start();
        NetSeverUtils.host = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Both listeners add to results. Polls until count entries exist or about 10 s pass.
     */
    void awaitResults(int count) throws Exception {
        for (int i = 0; results.size() < count && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Enqueues one answer and takes one request per call, so calls can follow each other within a
     * test.
     */
    JSONObject appStartBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        new CommerceNetController(RuntimeEnvironment.getApplication()).requestAppStart(results::add, results::add);
        awaitResults(results.size() + 1);
        RecordedRequest request = server.takeRequest();
        assertEquals("/commerce_sdk_service/api/common/appStart", request.getPath());
        return new JSONObject(new Buffer().readFrom(new GZIPInputStream(request.getBody().inputStream())).readUtf8());
    }

    @Test
    public void appStartPostsTheNonEmptyUserAgentsEncoded() throws Exception {
        ShadowWebSettings.setDefaultUserAgent("Web UA/1");
        // Keeps the old value for restoring. A null becomes "" because System.setProperty rejects
        // a null value.
        String agent = System.setProperty("http.agent", "Http UA/2");
        JSONObject body = appStartBody();
        // Form URL encoding: a space becomes + and / becomes %2F.
        assertEquals("Web+UA%2F1", body.getString("uaWeb"));
        assertEquals("Http+UA%2F2", body.getString("uaHttp"));
        assertEquals(1, ((JSONObject) results.get(0)).getInt("ok"));

        System.setProperty("http.agent", "");
        // An empty http.agent leaves uaHttp out of the body.
        assertFalse(appStartBody().has("uaHttp"));
        System.setProperty("http.agent", agent == null ? "" : agent);
    }

    Object interactAd(MockResponse answer) throws Exception {
        server.enqueue(answer);
        InteractAdManager.getInstance(RuntimeEnvironment.getApplication()).requestInteractAd("7", new InteractAdListener() {
            @Override
            public void onSuccess(HdAdBean bean) {
                // Success must be delivered on the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                results.add(bean);
            }

            @Override
            public void onFail(String message) {
                results.add("fail:" + message);
            }
        });
        awaitResults(results.size() + 1);
        return results.get(results.size() - 1);
    }

    @Test
    public void interactAdConfigReachesTheListenerOrFails() throws Exception {
        HdAdBean bean = (HdAdBean) interactAd(new MockResponse().setBody("{\"adInteractRuleDto\":{\"jumpProtocol\":\"p\"}}"));
        assertEquals("p", bean.getJumpProtocol());
        assertEquals("/commerce_adp_assist_service/api/adInteract/config/7", server.takeRequest().getPath());
        // Three failures: no adInteractRuleDto, no jumpProtocol, and an HTTP 500 whose message is
        // null.
        assertEquals("fail:返回互动广告的数据是 null", interactAd(new MockResponse().setBody("{}")));
        assertEquals("fail:返回互动广告的跳转协议是 null", interactAd(new MockResponse().setBody("{\"adInteractRuleDto\":{}}")));
        assertEquals("fail:null", interactAd(new MockResponse().setResponseCode(500).setBody("{}")));
    }

    @Test
    public void prodIdConfigsBecomeBeansOrFailWithNull() throws Exception {
        ResultCallback<List<AdProdID2PosAdIDBean>> callback = new ResultCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                results.add(data);
            }

            @Override
            public void onFail(String errorMsg) {
                results.add("fail:" + errorMsg);
            }
        };
        // Each object in configs becomes one bean, even an empty one. A missing configs array
        // fails with a null message.
        new ProdIdConfigResponseListener(callback).onResponse(new JSONObject("{\"configs\":[{},{}]}"));
        assertEquals(2, ((List<?>) results.get(0)).size());
        assertEquals(AdProdID2PosAdIDBean.class, ((List<?>) results.get(0)).get(0).getClass());
        new ProdIdConfigResponseListener(callback).onResponse(new JSONObject("{}"));
        assertEquals("fail:null", results.get(1));
    }

    double actualCoin(String answer) throws Exception {
        AtomicReference<Object> info = new AtomicReference<>();
        new CoinInfoResponseHandler(new CoinTask(), null, info::set).onResponse(new JSONObject(answer));
        return ((OperateCoinInfo) info.get()).getActualCoin();
    }

    @Test
    public void coinInfoTakesActualCoinFromTheDetail() throws Exception {
        // actualCoin comes from userCoinDetail when the detail exists. An empty detail gives -1,
        // and a missing one falls back to userCoin.
        assertEquals(7.0, actualCoin("{\"userCoin\":{\"actualCoin\":5},\"userCoinDetail\":{\"actualCoin\":7}}"), 0);
        assertEquals(-1.0, actualCoin("{\"userCoin\":{\"actualCoin\":5},\"userCoinDetail\":{}}"), 0);
        assertEquals(5.0, actualCoin("{\"userCoin\":{\"actualCoin\":5}}"), 0);
    }

    @Test
    public void gameRewardIsKeptAndShownUntilTheDialogIsDestroyed() throws Exception {
        BqGameRewardDialog dialog = new BqGameRewardDialog(RuntimeEnvironment.getApplication());
        BaoQuGameLoader loader = new BaoQuGameLoader();
        GameResponseListener listener = new GameResponseListener(loader, new RewardDialogCallback(dialog));
        // The response is kept on the loader, and both coin values are formatted into the dialog
        // texts.
        listener.onResponse(new JSONObject("{\"redPacketCoin\":50,\"awardedRedPacketCoin\":120}"));
        assertEquals(50, loader.response.getRedPacketCoin());
        assertEquals("额外奖励50金币", dialog.extraRewardText.getText().toString());
        assertEquals("今天已获得120金币", dialog.todayRewardText.getText().toString());

        // After dismiss, the loader still takes the newest response, but the dialog text stays at
        // 50.
        dialog.dismiss();
        listener.onResponse(new JSONObject("{\"redPacketCoin\":9,\"awardedRedPacketCoin\":9}"));
        assertEquals(9, loader.response.getRedPacketCoin());
        assertEquals("额外奖励50金币", dialog.extraRewardText.getText().toString());
    }

    @Test
    public void wxBindFailureCarriesTheStatusOrMinusOne() {
        AtomicReference<WxBindResult> result = new AtomicReference<>();
        WxBindErrorListener listener = new WxBindErrorListener(r -> result.set((WxBindResult) r));
        // The code comes from networkResponse. Without one, the code is -1 and the message is the
        // error's own.
        listener.onErrorResponse(new VolleyError(new NetworkResponse(403, new byte[0], false, 0, Collections.emptyList())));
        assertFalse(result.get().isSuccess());
        assertEquals(403, result.get().getCode());
        listener.onErrorResponse(new VolleyError("offline"));
        assertEquals(-1, result.get().getCode());
        assertEquals("offline", result.get().getMsg());
    }
}
