package com.xmiles.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.adcore.core.bean.StatisticsAdBean;
import com.xmiles.sceneadsdk.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdFailRunnable;

/**
 * Stand-in for the ad SDK's ad loader: one ad of one network for one position, chained to the
 * loader tried after it. {@link #load()} runs the network's load ({@link #loadAfterInit()}),
 * {@link #show(Activity)} the network's show ({@link #doShow(Activity)}). When the last loader of
 * a chain fails, the listener hears that all failed. The statistics that the SDK would report
 * are kept, in order, in {@link #statistics}.
 */
public abstract class AdLoader {

    public static final String AD_LOG_TAG = "xmscenesdk_AD_LOAD";

    public Context context;
    public Application application;
    public AdSource source;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public IAdListener adListener;
    public AdWorkerParams params;
    public String sceneAdId;
    /** The network's position (code) id. */
    public String positionId;
    /** The loader tried when this one fails; none after the last. */
    public AdLoader nextLoader;

    public StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    public final List<String> statistics = new ArrayList<>();
    public boolean mIsNotifyShowEvent;
    public boolean mIsClick;
    public boolean isHasAgainVideo;
    public boolean isAgainVideo;
    public double ecpm;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem.getAdId();
    }

    public abstract void loadAfterInit();

    public abstract void doShow(Activity activity);

    public void load() {
        loadAfterInit();
    }

    /** Reads the advertiser's details for the statistics, then shows the ad. */
    public void show(Activity activity) {
        setAdvertisersEvent();
        doShow(activity);
    }

    public void loadNext() {
        if (nextLoader != null) {
            nextLoader.load();
        } else {
            new Handler(Looper.getMainLooper()).post(new AdFailRunnable(this));
        }
    }

    public void loadFailStat(String msg) {
        statistics.add("load_fail " + msg);
    }

    public void showFailStat(String msg) {
        statistics.add("show_fail " + msg);
    }

    public void adCloseStatistic() {
        statistics.add("close playAgain=" + mStatisticsAdBean.isPlayAgain());
    }

    public void setAgainVideo(boolean againVideo) {
        this.isAgainVideo = againVideo;
    }

    public void setCurADSourceEcpmPrice(double price) {
        this.ecpm = price;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getPositionType() {
        return positionConfigItem.getAdType();
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** The user id the network hands back to the server-side reward callback. */
    public String makeRewardCallbackUserid() {
        return SceneAdSdk.getPrdid();
    }

    /** The extra data the network hands back to the server-side reward callback. */
    public String makeRewardCallbackExtraData() {
        try {
            return new JSONObject().put("sceneAdId", sceneAdId).put("positionId", positionId).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean enableNativeDownloadGuide() {
        return false;
    }

    public boolean isWrapHeight() {
        return false;
    }

    public boolean isVideo() {
        return false;
    }

    public void destroy() {
    }

    /** Copies the advertiser's details into {@link #mStatisticsAdBean}; loaders that can, override. */
    public void setAdvertisersEvent() {
    }

    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }
}
