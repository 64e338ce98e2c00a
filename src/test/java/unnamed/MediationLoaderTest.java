package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationLoaderTest {

    final List<String> events = new ArrayList<>();
    /**
     * Records each listener call by method name, in call order.
     */
    final IAdListener listener = (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
            new Class[]{IAdListener.class}, (proxy, method, args) -> events.add(method.getName()));
    final AdSource source = new AdSource("CSJMediation");
    Activity activity;

    PositionConfigItem position(String adId, int style, int property) {
        PositionConfigItem item = new PositionConfigItem();
        item.setAdId(adId);
        item.setAdStyle(style);
        item.setProperty(property);
        return item;
    }

    AdWorkerParams params(ViewGroup container) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return params;
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void setUp() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), new SceneAdParams());
        // The mediation config starts unloaded, so loaders must wait until a test marks it loaded.
        TTMediationAdSdk.setConfigLoaded(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void splashLoadsShowsAndEnds() {
        FrameLayout container = new FrameLayout(activity);
        CsjSplashAdLoader splash = new CsjSplashAdLoader(activity, source, position("splash", 0, 0), listener, params(container), "1");
        splash.load();
        splash.show(activity);
        container.getChildAt(0).performClick();
        // Letting the countdown run out ends the splash and fires onAdClosed.
        idle(TTSplashAd.COUNTDOWN_MILLIS);
        CsjSplashAdLoader skipped = new CsjSplashAdLoader(activity, source, position("splash", 0, 0), listener, params(container), "1");
        skipped.load();
        // A skipped splash ends without any click.
        skipped.ttSplashAd.skip = true;
        skipped.show(activity);
        idle(TTSplashAd.COUNTDOWN_MILLIS);
        assertEquals(asList("onAdLoaded", "onAdShowed", "onAdClicked", "onAdClosed", "onAdLoaded", "onAdShowed", "onAdClosed"), events);
    }

    @Test
    public void splashTimeoutAndFailureGoToNextLoader() {
        // "splash-late" never answers, and "splash-error" fails at once. The chain should end at
        // the third loader.
        TTMediationAdSdk.putTimeout("splash-late");
        TTMediationAdSdk.putError("splash-error", new AdError(1, "fail", 2, "none"));
        CsjSplashAdLoader late = new CsjSplashAdLoader(activity, source, position("splash-late", 0, 0), listener, new AdWorkerParams(), "2");
        late.nextLoader = new CsjSplashAdLoader(activity, source, position("splash-error", 0, 0), listener, new AdWorkerParams(), "2");
        late.nextLoader.nextLoader = new CsjSplashAdLoader(activity, source, position("splash", 0, 0), listener, new AdWorkerParams(), "2");
        late.load();
        // The timeout is exactly 3000 ms. Nothing happens at 2999, and one more millisecond
        // triggers it.
        idle(2999);
        assertEquals(emptyList(), events);
        idle(1);
        assertEquals(singletonList("load_fail onAdLoadTimeout"), late.statistics);
        // A failure is recorded as "code-message, third : fourth" from the AdError arguments.
        assertEquals(singletonList("load_fail 1-fail, 2 : none"), late.nextLoader.statistics);
        assertEquals(singletonList("onAdLoaded"), events);
    }

    @Test
    public void loadersNeedActivityAndContainer() {
        CsjSplashAdLoader noContainer = new CsjSplashAdLoader(activity, source, position("splash", 0, 0), listener, new AdWorkerParams(), "3");
        noContainer.load();
        // Loading succeeds, but showing without a container records a failure.
        noContainer.show(activity);
        assertEquals(singletonList("load_fail CSJ 聚合开屏广告 展示需要设置一个广告容器"), noContainer.statistics);
        int slots = TTMediationAdSdk.slots.size();
        TTMediationAdSdk.setConfigLoaded(true);
        // A native ad with no container makes no load request even with the config ready.
        new AdHolder(activity, source, position("native", 0, 0), listener, new AdWorkerParams(), "3").load();
        assertEquals(slots, TTMediationAdSdk.slots.size());

        ActivityUtils.finishAllActivities();
        // Once all activities are finished, an application context cannot load a splash.
        CsjSplashAdLoader noActivity = new CsjSplashAdLoader(RuntimeEnvironment.getApplication(), source, position("splash", 0, 0), listener, new AdWorkerParams(), "3");
        noActivity.load();
        idle(0);
        assertEquals(singletonList("load_fail 广告位 3 CSJ M聚合 开屏 不支持使用非Activity类型的context！"), noActivity.statistics);
        assertEquals(asList("onAdLoaded", "onAdFailed", "onAdFailed"), events);
    }

    @Test
    public void nativeAdsLoadWhenConfigReadyAndAreDrawnInTheContainer() {
        TTMediationAdSdk.putAd("native-video", 5);
        FrameLayout container = new FrameLayout(activity);
        AdWorkerParams params = params(container);
        // The factory returns null, so the default layout is drawn. It is still called with the
        // style and source type.
        params.setCusStyleRenderFactory((style, context, parent, data) -> {
            events.add("custom " + style + " " + data.getSourceType());
            return null;
        });
        AdHolder video = new AdHolder(activity, source, position("native-video", 15, 0), listener, params, "4");
        // Loading before the config is ready only waits. Marking it loaded starts the request.
        video.load();
        assertEquals(emptyList(), events);
        TTMediationAdSdk.setConfigLoaded(true);
        video.show(activity);
        // The video ad nests as TTNativeAdView, ad container, wrapper, then TTMediaView.
        ViewGroup adContainer = (ViewGroup) ((TTNativeAdView) container.getChildAt(0)).getChildAt(0);
        assertTrue(((ViewGroup) adContainer.getChildAt(0)).getChildAt(0) instanceof TTMediaView);
        adContainer.performClick();
        assertEquals(asList("onAdLoaded", "custom 15 CSJMediation", "onAdShowed", "onAdClicked"), events);

        events.clear();
        PositionConfigItem module = position("native-express", 0, 0);
        // With the module flag, the express view is placed directly in the container.
        module.setUseModule(true);
        FrameLayout expressContainer = new FrameLayout(activity);
        AdHolder express = new AdHolder(activity, source, module, listener, params(expressContainer), "4");
        express.load();
        express.show(activity);
        assertSame(express.nativeAd.getExpressView(), expressContainer.getChildAt(0));
        assertEquals(asList("onAdLoaded", "onAdShowed"), events);
    }

    @Test
    public void fullAdLoadTaskReadsThePositionConfigWhenItRuns() {
        PositionConfigItem item = position("full", 0, 0);
        new FullAdLoader(activity, source, item, listener, new AdWorkerParams(), "5").load();
        // Set after load() but before the config is ready, yet the request still sees it. The task
        // reads the item only when it runs.
        item.setUseModule(true);
        TTMediationAdSdk.setConfigLoaded(true);
        assertEquals(1, TTMediationAdSdk.slots.get(TTMediationAdSdk.slots.size() - 1).getAdStyleType());
        assertEquals(singletonList("onAdLoaded"), events);
    }

    GdtRewardVideoLoader gdt(String posId, int property) {
        return new GdtRewardVideoLoader(activity, new AdSource("GDT"), position(posId, 0, property), listener, new AdWorkerParams(), "6");
    }

    @Test
    public void gdtRewardVideoLoadsWhenCachedAndShowsOnce() {
        ExpressRewardVideoAD.putAd("gdt", 1250, "30");
        GdtRewardVideoLoader loader = gdt("gdt", 5);
        loader.load();
        // An ecpm of 1250 gives 12.5, the value divided by 100. onAdLoaded waits for the main
        // looper.
        assertEquals(12.5, loader.getEcpm(), 0);
        assertEquals(emptyList(), events);
        idle(0);
        loader.show(activity);
        // A second show is ignored, so the reward events appear once.
        loader.show(activity);
        assertEquals(asList("onAdLoaded", "onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed"), events);
    }

    @Test
    public void gdtPriceIsTheEcpmOrItsLevelOnce() {
        ExpressRewardVideoAD.putAd("gdt-price", -1, "30");
        GdtRewardVideoLoader unpriced = gdt("gdt-price", 5);
        unpriced.load();
        GdtRewardVideoLoader level = gdt("gdt-price", 0);
        level.load();
        ExpressRewardVideoAD.putAd("gdt-price", 800, "40");
        level.load();
        // An ecpm of -1 with property 5 gives 0. Property 0 takes the level "30" from the first
        // load and keeps it after a reload offering "40".
        assertEquals(0, unpriced.getEcpm(), 0);
        assertEquals(30, level.getEcpm(), 0);
    }

    @Test
    public void gdtErrorsGoToNextLoader() {
        ExpressRewardVideoAD.putError("gdt-error", new com.qq.e.comm.util.AdError(5004, "no ad"));
        ExpressRewardVideoAD.putError("gdt-null", null);
        ExpressRewardVideoAD.putAd("gdt", 1250, "30");
        GdtRewardVideoLoader failing = gdt("gdt-error", 5);
        failing.nextLoader = gdt("gdt-null", 5);
        failing.nextLoader.nextLoader = gdt("gdt", 5);
        failing.load();
        idle(0);
        assertEquals(singletonList("load_fail 5004-no ad"), failing.statistics);
        // A null error records nothing but still moves on to the next loader.
        assertEquals(emptyList(), failing.nextLoader.statistics);
        assertEquals(singletonList("onAdLoaded"), events);
    }
}
