package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {
    private final MockWebServer server = new MockWebServer();
    private final TTAdManager network = TTAdSdk.getAdManager();

    @Before
    public void setUp() throws Exception {
        // /infoc accepts every report and /game.apk serves 20000 zero bytes. Every other path gets
        // 404, which the missing-file download relies on.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/infoc")) {
                    return new MockResponse().setBody("[common]\r\nresult=1\r\ntime=1700000000\r\n");
                }
                return request.getPath().equals("/game.apk") ? new MockResponse().setBody(new Buffer().write(new byte[20000])) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Reports must point at the mock server before InitTask runs.
        InfocConfig.reportUrl = server.url("/infoc").toString();
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // With the flag already set, InitTask skips the worker start that sends a service_active
        // report.
        WorkerState.started = true;
        new InitTask().run();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The next n reports to the server, as "title/action". */
    private List<String> reports(int n) throws Exception {
        List<String> reports = new ArrayList<>();
        while (reports.size() < n) {
            // Each wait is up to 10 seconds. Requests of other tables are read and skipped.
            String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
            // The title is captured still form-encoded, up to the next "&". The action is the
            // digits that follow.
            Matcher m = Pattern.compile("adtitle=([^&]*).*&action=(\\d+)").matcher(body);
            if (body.startsWith("table=gamemoneysdk_sdk_ad_action") && m.find()) {
                reports.add(m.group(1) + "/" + m.group(2));
            }
        }
        return reports;
    }

    private TTNativeAd ad(String title, int imageMode, int interactionType) {
        TTNativeAd ad = new TTNativeAd();
        ad.title = title;
        ad.description = title + " text";
        ad.imageMode = imageMode;
        ad.interactionType = interactionType;
        ad.imageList = Collections.singletonList(new TTImage(server.url("/img").toString()));
        return ad;
    }

    private H5GameActivity page(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5GameActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Ad loads started during setup are posted to the main looper and must run before views
        // are read.
        H5GameActivity page = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Counts every load request made with this code id, including reloads after an ad is shown.
     */
    private int requests(String codeId) {
        int count = 0;
        for (AdSlot slot : network.slots) {
            count += codeId.equals(slot.getCodeId()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void bannerShowsQueuedAdsOneByOneThenEmptyListOnlyLoads() throws Exception {
        network.putNativeAd("b1", ad("t1", 3, 4));
        network.putNativeAd("b1", ad("t2", 2, 4));
        H5GameActivity page = page("banner_id", "b1", "game_id", "g1");
        NativeBannerAd banner = page.S;
        float density = page.getResources().getDisplayMetrics().density;

        // The first run shows t1, leaving only t2 queued.
        new BannerAdRunnable(page).run();
        View bannerView = banner.bannerView;
        assertSame(bannerView, page.bannerContainer.getChildAt(0));
        assertEquals("t1", banner.titleView.getText().toString());
        assertEquals("t1 text", banner.descriptionView.getText().toString());
        // Image width follows the ad's image mode, in dp times density: 89 for mode 3 and 50 for
        // mode 2.
        assertEquals((int) (89 * density), banner.imageView.getLayoutParams().width);
        assertEquals(1, banner.adList.size());
        bannerView.performClick();

        new BannerAdRunnable(page).run();
        // The next ad is bound into the same banner view instead of a new one.
        assertSame(bannerView, banner.bannerView);
        assertEquals("t2", banner.titleView.getText().toString());
        assertEquals((int) (50 * density), banner.imageView.getLayoutParams().width);
        assertEquals(3, requests("b1"));

        // With the queue empty, the banner keeps showing t2 and only requests another load.
        new BannerAdRunnable(page).run();
        assertEquals("t2", banner.titleView.getText().toString());
        assertEquals(4, requests("b1"));
        // An ad with no images is taken off the queue instead of shown, and it is not reported.
        TTNativeAd broken = ad("broken", 2, 4);
        broken.imageList = Collections.emptyList();
        banner.adList.add(0, broken);
        new BannerAdRunnable(page).run();
        assertFalse(banner.adList.contains(broken));
        assertEquals(Arrays.asList("t1/1", "t1/2", "t2/1"), reports(3));

        // An express banner id takes the other path. No native banner is made, and the express
        // view goes straight into the container.
        H5GameActivity expressPage = page("express_banner_id", "x1");
        assertNull(expressPage.S);
        assertSame(expressPage.T.expressAd.getExpressAdView(), expressPage.bannerContainer.getChildAt(0));
    }

    @Test
    public void interstitialBindsQueuedAdsReportsAndCountsDown() throws Exception {
        network.putNativeAd("i1", ad("a1", 2, 4));
        network.putNativeAd("i1", ad("a2", 2, 3));
        H5GameActivity page = page("inter_id", "i1", "game_name", "snake");
        NativeInterAdHolder holder = page.interAdHolder;
        // The first queued ad is bound as soon as the page starts.
        assertEquals("a1", holder.titleView.getText().toString());
        // Interaction type 4 shows the download button, and type 3 shows the detail button.
        assertEquals(View.VISIBLE, holder.downloadButton.getVisibility());
        assertEquals(View.GONE, holder.detailButton.getVisibility());
        InterstitialAdView view = page.interstitialView;
        // 2999 ms left displays as "3秒".
        new InterstitialCountDownTimer(view, InterstitialAdView.COUNT_DOWN_MS, 1000).onTick(2999);
        assertEquals("3秒", view.mCountDownView.getText().toString());
        // Showing again before a close keeps the ad already bound.
        page.showInterstitial();
        assertEquals("a1", holder.titleView.getText().toString());
        holder.adImage.performClick();
        // Six seconds after the click, the mini timer is hidden and detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, view.mMiniTimerView.getVisibility());
        assertNull(view.mMiniTimerView.getParent());
        view.findViewById(com.cmcm.cmgame.R.id.cmgame_sdk_close_button_area).performClick();
        assertEquals(View.GONE, view.getVisibility());

        // After a close, the next show binds the next queued ad, a2.
        page.showInterstitial();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("a2", holder.titleView.getText().toString());
        assertEquals(View.VISIBLE, holder.detailButton.getVisibility());
        assertEquals(Arrays.asList("a1/1", "a1/2", "a2/1"), reports(3));
    }

    @Test
    public void interstitialRetriesThreeTimesThenReportsFailure() throws Exception {
        network.putError("i2", 40000, "no fill");
        page("inter_id", "i2");
        // One load plus three retries gives 4 requests, followed by one failure report.
        assertEquals(4, requests("i2"));
        assertEquals(Collections.singletonList("/21"), reports(1));
    }

    @Test
    public void loadingExpressAdShowsOnceRenderedUnlessQuitDialogShows() throws Exception {
        H5GameActivity page = page("loading_ad_id", "e1", "game_name", "snake");
        // An open dialog keeps the rendered ad from being shown, but the events are still
        // reported.
        page.c0 = new Dialog(page);
        page.c0.show();
        ExpressInteractionAd ad = page.loadingAd;
        ad.loadAd("e1", "snake");
        new ExpressAdListener(ad).onAdClicked(null, 3);
        new ExpressAdListener(ad).onRenderFail(null, "bad", 1);
        assertEquals(Arrays.asList("/1", "/2", "/40"), reports(3));
    }

    @Test
    public void homeKeyWhileRewardVideoPlaysFinishesItsPage() {
        H5GameActivity page = page();
        page.y = true;
        TTRewardVideoActivity reward = Robolectric.buildActivity(TTRewardVideoActivity.class).setup().get();
        // The home-key broadcast must finish the reward-video activity that is open.
        page.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.z);
        assertTrue(reward.isFinishing());
    }

    @Test
    public void downloadEventsReachPageJsAndKnownGameRaisesItsEvent() throws Exception {
        final List<String> js = new ArrayList<>();
        WebView webView = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                // "\/" is unescaped so scripts can be compared with plain URLs.
                js.add(script.replace("\\/", "/"));
            }
        };
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        GameDownloadBridge bridge = new GameDownloadBridge(new JsEventSender(webView, "onDownload"), dir);
        String url = server.url("/game.apk").toString();
        String missing = server.url("/missing.apk").toString();
        GameInfo game = new GameInfo();
        game.id = "g1";
        game.name = "Snake";
        // A registered URL raises one more finish event carrying the game's id and name.
        bridge.games.put(url, game);
        bridge.download(url);
        bridge.download(missing);
        // Downloads run off the main thread. This waits up to 500 × 10 ms, idling the looper so
        // posted JS calls run.
        for (int i = 0; i < 500 && !(js.toString().contains("error") && js.toString().contains("Snake")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The 404 error event is removed first because its position among the other events is not
        // fixed.
        assertTrue(js.remove("onDownload(\"download_error\",\"" + missing + "\")"));
        assertEquals(Arrays.asList("onDownload(\"download_ing\",\"" + url + "\",\"100.0\")",
                "onDownload(\"download_finish\",\"" + url + "\")", "onDownload(\"download_finish\",\"g1\",\"Snake\")"),
                js.subList(js.size() - 3, js.size()));
        // The file is saved under the name NameProvider gives the URL, with all 20000 bytes.
        assertEquals(20000, new File(dir, new NameProvider().generate(url)).length());
    }
}
