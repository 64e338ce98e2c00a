package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;

import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.base.net.NetSeverUtils;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every test shares the ArpuCenter singleton, so setUp resets all the state it keeps between
 * queries.
 */
@RunWith(RobolectricTestRunner.class)
public class NetEcpmTest {
    /**
     * Two per-ad entries and one per-position-type entry. The ecpm values are strings, so they
     * parse into BigDecimal exactly as 5.5, 7.25 and 2.0.
     */
    static final String LISTS = "{\"positionEcpmList\":[{\"sourceType\":\"CSJ\",\"adId\":\"a1\",\"ecpm\":\"5.5\"},"
            + "{\"sourceType\":\"GDT\",\"adId\":\"a2\",\"ecpm\":\"7.25\"}],"
            + "\"positionTypeEcpmList\":[{\"positionType\":3,\"ecpm\":\"2.0\"}]}";
    MockWebServer server = new MockWebServer();
    ArpuCenter center;

    @Before
    public void setUp() throws Exception {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), new SceneAdParams());
        server.start();
        NetSeverUtils.host = server.url("/").toString();
        center = ArpuCenter.Holder.INSTANCE;
        // Empty maps, no cached list and lastSyncTime -1 make each test start unsynced, so the
        // first zero-ecpm query has to reach the server.
        center.positionEcpmMap.clear();
        center.positionTypeEcpmMap.clear();
        center.lastSyncTime = -1;
        center.cache.putString("REVEAL_ALL_THE_DETAILS_ECPM", null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Drains the main looper and polls up to 1000 times, 10 ms apart (about 10 s). It returns null
     * if no answer arrives in that time.
     */
    BigDecimal query(int positionType, String sourceType, String adId, double loaderEcpm) throws Exception {
        AtomicReference<BigDecimal> result = new AtomicReference<>();
        center.queryEcpm(positionType, sourceType, adId, loaderEcpm, result::set);
        for (int i = 0; result.get() == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void loaderEcpmIsReturnedAsItIs() throws Exception {
        // compareTo ignores scale, so the result does not depend on how the double is turned into
        // a BigDecimal. A nonzero loader ecpm sends no request.
        assertEquals(0, new BigDecimal("12.5").compareTo(query(1, "CSJ", "a1", 12.5)));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void zeroLooksInTheServerListsFetchedOnce() throws Exception {
        server.enqueue(new MockResponse().setBody(LISTS));
        // equals also compares scale, so the value must keep the scale parsed from the string
        // "5.5".
        assertEquals(new BigDecimal("5.5"), query(1, "CSJ", "a1", 0));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/commerce_adp_assist_service/api/ad/config/v2/adIdEcpmList", request.getPath());
        assertEquals(new BigDecimal("7.25"), query(1, "GDT", "a2", 0));
        // No per-ad entry matches "unknown", so the answer comes from the entry for position type
        // 3.
        assertEquals(new BigDecimal("2.0"), query(3, "CSJ", "unknown", 0));
        // All three lookups use the one fetched list. A second request would mean the lists were
        // synced again.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void addAdLooksUpALoaderWithoutItsOwnEcpm() throws Exception {
        server.enqueue(new MockResponse().setBody(LISTS));
        // Registers "a1" before load(). The loader then has an ad but no ecpm of its own, so addAd
        // must fall back to the server list.
        TTAdSdk.getAdManager().putAd("a1", Collections.<String, Object>emptyMap(), null);
        PositionConfigBean.PositionConfigItem position = new PositionConfigBean.PositionConfigItem();
        position.setAdId("a1");
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                new Class[]{IAdListener.class}, (proxy, method, args) -> null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAd loader = new RewardVideoAd(activity, new AdSource("CSJ"), position, listener, new AdWorkerParams(), "1");
        loader.load();
        AtomicReference<BigDecimal> result = new AtomicReference<>();
        center.addAd(loader, result::set);
        for (int i = 0; result.get() == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(new BigDecimal("5.5"), result.get());
    }

    @Test
    public void serverFailureUsesTheCachedListElseZero() throws Exception {
        // With a cached list, a failed sync still answers from the cache.
        center.cache.putString("REVEAL_ALL_THE_DETAILS_ECPM", LISTS);
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(new BigDecimal("7.25"), query(1, "GDT", "a2", 0));

        center.positionEcpmMap.clear();
        center.positionTypeEcpmMap.clear();
        // With neither maps nor cache, a failed sync answers ZERO. The count of 2 shows that the
        // earlier failed sync did not stop this query from asking again.
        center.cache.putString("REVEAL_ALL_THE_DETAILS_ECPM", null);
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(BigDecimal.ZERO, query(1, "GDT", "a2", 0));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void firstDayHoldsForTheFirstDayOnly() {
        center.cache.putString("KEY_FIRST_DAY", null);
        assertTrue(center.isFirstDayToday());
        // Still true on the second call the same day, so the first call does not turn the answer
        // to false.
        assertTrue(center.isFirstDayToday());
        center.cache.putString("KEY_FIRST_DAY", "2000-01-01");
        assertFalse(center.isFirstDayToday());
    }

    @Test
    public void sceneSdkStorageOpensTheScenesdkotherStore() {
        // The value is read back through the platform under the exact name "scenesdkother".
        new SceneSdkStorage().cache.putString("k", "v");
        assertEquals("v", RuntimeEnvironment.getApplication()
                .getSharedPreferences("scenesdkother", Context.MODE_PRIVATE).getString("k", null));
    }
}
