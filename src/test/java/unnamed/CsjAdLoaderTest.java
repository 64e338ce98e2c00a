package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.core.IAdListener2;
import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.adcore.core.bean.ErrorInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjAdLoaderTest {

    final List<String> events = new ArrayList<>();
    final IAdListener listener = listener(IAdListener.class);
    final TTAdManager network = TTAdSdk.getAdManager();
    final AdSource csj = new AdSource("CSJ");
    Activity activity;

    <T extends IAdListener> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            events.add(method.getName() + (args == null ? "" : " " + (args[0] instanceof ErrorInfo
                    ? ((ErrorInfo) args[0]).getCode() + " " + ((ErrorInfo) args[0]).getMessage() : args[0])));
            return null;
        }));
    }

    PositionConfigBean.PositionConfigItem position(String codeId, int style) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setAdStyle(style);
        return item;
    }

    @Before
    public void setUp() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), new SceneAdParams());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndPlaysAgain() {
        network.putAd("reward-1", singletonMap("price", 1250), null);
        RewardVideoAd loader = new RewardVideoAd(activity, csj, position("reward-1", 0), listener, new AdWorkerParams(), "1");
        loader.load();
        assertEquals(12.5, loader.getEcpm(), 0);
        loader.show(activity);
        assertEquals(asList("onAdLoaded", "onAdShowed", "onVideoFinish", "onStimulateSuccess", "onRewardFinish", "onAdClosed"), events);

        events.clear();
        loader.rewardVideoAd.playAgain = true;
        loader.show(activity);
        assertEquals(asList("onAdShowed", "onVideoFinish", "onStimulateSuccess", "onAdShowed", "onVideoFinish",
                "onStimulateSuccess", "onRewardFinish", "onAdClosed"), events);
        assertEquals(singletonList("close playAgain=false"), loader.statistics);
        assertTrue(loader.mStatisticsAdBean.isPlayAgain() && loader.isHasAgainVideo && loader.isAgainVideo);
    }

    @Test
    public void rewardVideoLoadErrorGoesToNextLoader() {
        network.putError("reward-2", 40001, "no ad");
        RewardVideoAd first = new RewardVideoAd(activity, csj, position("reward-2", 0), listener, new AdWorkerParams(), "1");
        first.nextLoader = new RewardVideoAd(activity, csj, position("reward-3", 0), listener, new AdWorkerParams(), "1");
        first.load();
        assertEquals(singletonList("load_fail 40001-no ad"), first.statistics);
        assertEquals(singletonList("onAdLoaded"), events);
    }

    @Test
    public void fullScreenVideosCompleteOrSkipAndFailOver() {
        network.putAd("full-1", singletonMap("price", 880), null);
        CsjFullScreenVideoLoader loader = new CsjFullScreenVideoLoader(activity, csj, position("full-1", 0), listener, new AdWorkerParams(), "2");
        loader.load();
        loader.show(activity);
        assertEquals(8.8, loader.getEcpm(), 0);
        assertEquals(asList("onAdLoaded", "onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed"), events);

        events.clear();
        network.putError("full-2", 40002, "timeout");
        CsjFullScreenVideoLoader failing = new CsjFullScreenVideoLoader(activity, csj, position("full-2", 0), listener, new AdWorkerParams(), "2");
        CsjFullScreenVideoLoader2 next = new CsjFullScreenVideoLoader2(activity, csj, position("full-3", 0), listener, new AdWorkerParams(), "2");
        failing.nextLoader = next;
        failing.load();
        next.videoAd.skip = true;
        next.show(activity);
        assertEquals(singletonList("load_fail 40002-timeout"), failing.statistics);
        assertEquals(asList("onAdLoaded", "onAdShowed", "onSkippedVideo", "onRewardFinish", "onAdClosed"), events);
    }

    @Test
    public void interactionAdsLoadAfterRenderInTheStyleHeight() {
        int[][] styleHeights = {{52, 350}, {53, 525}, {54, 232}};
        for (int[] styleHeight : styleHeights) {
            CsjExpressAdLoader loader = new CsjExpressAdLoader(activity, csj, position("express", styleHeight[0]), listener, new AdWorkerParams(), "3");
            loader.load();
            assertEquals(styleHeight[1], network.slots.get(network.slots.size() - 1).getExpressViewAcceptedHeight(), 0);
        }
        assertEquals(asList("onAdLoaded", "onAdLoaded", "onAdLoaded"), events);

        events.clear();
        CsjExpressAdLoader unrendered = new CsjExpressAdLoader(activity, csj, position("express", 0), listener, new AdWorkerParams(), "3");
        CsjInteractionLoader next = new CsjInteractionLoader(activity, csj, position("interaction", 0), listener, new AdWorkerParams(), "3");
        unrendered.nextLoader = next;
        unrendered.load();
        next.show(activity);
        assertEquals(asList("onAdLoaded", "onAdShowed", "onAdClosed"), events);
    }

    @Test
    public void nativeAdReadsItsAdAndReportsShowAndClick() {
        TTNativeAd app = new TTNativeAd();
        app.imageList = asList(new TTImage("http://img/1"), new TTImage("http://img/2"));
        app.icon = new TTImage("http://img/icon");
        app.buttonText = "下载";
        app.interactionType = 4;
        TouTiaoNativeAd appAd = new TouTiaoNativeAd(app, listener, null);
        assertEquals(asList("http://img/1", "http://img/2"), appAd.getImageUrlList());
        assertEquals("http://img/icon", appAd.getIconUrl());
        assertEquals("下载", appAd.getBtnText());
        assertTrue(appAd.isIsApp());

        TTNativeAd page = new TTNativeAd();
        page.buttonText = "";
        TouTiaoNativeAd pageAd = new TouTiaoNativeAd(page, listener, null);
        assertEquals(0, pageAd.getImageUrlList().size());
        assertNull(pageAd.getIconUrl());
        assertEquals("查看详情", pageAd.getBtnText());
        assertFalse(pageAd.isIsApp());

        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        container.addView(button);
        pageAd.doRegister(null, singletonList(button));
        button.performClick();
        assertEquals(asList("onAdShowed", "onAdClicked"), events);
    }

    static class CheckedLoader extends ActivityAdLoader {
        CheckedLoader(android.content.Context context, IAdListener adListener, String sceneAdId) {
            super(context, new AdSource("CSJ"), new PositionConfigBean.PositionConfigItem(), adListener, new AdWorkerParams(), sceneAdId);
        }

        @Override
        public void loadAfterInit() {
            if (checkActivityContext()) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void doShow(Activity activity) {
        }
    }

    @Test
    public void loaderChecksActivityShowFailureAndAllFailed() {
        ActivityUtils.finishAllActivities();
        CheckedLoader noActivity = new CheckedLoader(RuntimeEnvironment.getApplication(), listener, "5");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        noActivity.nextLoader = new CheckedLoader(activity, listener, "5");
        noActivity.load();
        assertEquals(singletonList("load_fail Bingomobi不支持使用非Activity类型的context！"), noActivity.statistics);
        assertEquals(singletonList("onAdLoaded"), events);

        new CheckedLoader(activity, listener(IAdListener2.class), "5").notifyShowFailed(3, "no view");
        new CheckedLoader(activity, listener, "5").notifyShowFailed(3, "no view");
        assertEquals(asList("onAdLoaded", "onAdShowFailed 3 no view", "onAdShowFailed"), events);

        events.clear();
        new CheckedLoader(RuntimeEnvironment.getApplication(), listener, "5").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(singletonList("onAdFailed 本次下发的所有广告都加载失败，出错详情，请找找前面的日志"), events);
    }

    @Test
    public void advertiserDetailsReachStatisticsWhenReadable() throws Exception {
        JSONObject info = new JSONObject().put("title", "Title").put("description", "Desc")
                .put("app_manage", "{\"app_name\":\"App\",\"developer_name\":\"Dev\",\"package_name\":\"com.app\"}");
        network.putAd("reward-info", singletonMap("price", 100), info);
        RewardVideoAd loader = new RewardVideoAd(activity, csj, position("reward-info", 0), listener, new AdWorkerParams(), "6");
        loader.load();
        loader.show(activity);
        assertEquals(asList("App", "Dev", "com.app", "Title", "Desc"), asList(loader.mStatisticsAdBean.getAdAppName(),
                loader.mStatisticsAdBean.getAdAppDeveloperName(), loader.mStatisticsAdBean.getAdAppPackageName(),
                loader.mStatisticsAdBean.getAdTitle(), loader.mStatisticsAdBean.getAdDesc()));

        events.clear();
        network.putAd("express-info", singletonMap("price", 100), new JSONObject().put("title", "Title").put("app_manage", "?"));
        CsjExpressAdLoader unreadable = new CsjExpressAdLoader(activity, csj, position("express-info", 52), listener, new AdWorkerParams(), "6");
        unreadable.load();
        unreadable.show(activity);
        assertNull(unreadable.mStatisticsAdBean.getAdTitle());
        assertEquals(asList("onAdLoaded", "onAdShowed", "onAdClosed"), events);
    }

    @Test
    public void splashClickEyeListenerEndsTheSplashAnimation() {
        new SplashClickEyeListener(() -> events.add("finish")).onClickEyeAnimationFinish();
        assertEquals(singletonList("finish"), events);
    }
}
