/*
 * Base loader for ads requested through the TTAdSdk ad SDK. Subclasses build the request slot with
 * getAdSlot or buildAdSlot, get a TTAdNative from createAdNative, and report price and advertiser
 * details into the statistics held by AdLoader. The useModule flag, read once in the constructor,
 * chooses between an express-template slot and a native slot. setAdvertisersEvent reads the object
 * from getAdvertisersInformation and copies its app fields into mStatisticsAdBean. A subclass that
 * overrides getReflectionTarget lets a failure there record which class was involved.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.global.AdSourceType;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractAdLoader extends AdLoader {

    /**
     * 是否用“穿山甲模版”渲染的广告
     */
    public boolean useModule;

    public AbstractAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // Copied from the position config, so each loader keeps the template choice it was created
        // with.
        this.useModule = positionConfigItem.isUseModule();
    }

    /**
     * 获取广告 bean
     * 穿山甲来自模版
     *
     * @return ad slot
     */
    public AdSlot getAdSlot() {
        if (useModule) {
            // The template slot adds a 500x500 express view size. It skips the splash sizing and
            // render control that buildAdSlot applies.
            return new AdSlot.Builder().setCodeId(positionId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(500.0F, 500.0F)
                    .setUserID(makeRewardCallbackUserid())
                    .setMediaExtra(makeRewardCallbackExtraData())
                    .setOrientation(1).build();
        } else {
            return buildAdSlot(false);
        }
    }

    /**
     * 构建广告位配置参数，
     * 穿山甲原生使用
     *
     * @param isRequestFullScreen 为 true 时开启渲染控制
     * @return ad slot
     */
    public AdSlot buildAdSlot(boolean isRequestFullScreen) {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        // The flag only adds render control; every other builder setting is the same either way.
        if (isRequestFullScreen) {
            adSlotBuilder.supportRenderControl();
        }

        // Splash slots replace the default 1080x1920 image size. A container that is already laid
        // out gives its own size, for example 1080x1600. A container that is not yet measured
        // (width or height 0) gives the app screen size instead. With no container, the default
        // size stays.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            // 如果是开屏广告，那么设置宽高
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    adSlotBuilder.setImageAcceptedSize(width, height);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }
        return adSlotBuilder.build();
    }

    /**
     * 设置价格
     *
     * @param map 含 price 的参数
     */
    public void setEcpmPrice(Map<String, Object> map) {
        try {
            // The price stays 0 when the value is neither an Integer nor a Double, for example a
            // Long or a String, so nothing is stored.
            double price = 0;
            final Object objPrice = map.get("price");
            if (null != objPrice) {
                if (objPrice instanceof Integer) {
                    price = (int) objPrice;
                } else if (objPrice instanceof Double) {
                    price = (double) objPrice;
                }

                if (price > 0) {
                    // The raw price is divided by 100, so an Integer 2500 is stored as 25.0. Zero
                    // or negative prices are ignored. Any exception, including one from a null
                    // map, is swallowed.
                    setCurADSourceEcpmPrice(price / 100);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * get pangle sdk {@link TTAdNative}
     * 获取穿山甲SDK工具类
     *
     * @return sdk TTAdNative
     */
    public TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void setAdvertisersEvent() {

        JSONObject appsJsonObj = null;
        try {
            JSONObject otherJsonObj = (JSONObject) getAdvertisersInformation();
            // Statistics are written only when the info object has an app_manage entry; otherwise
            // appsJsonObj stays null and the finally block does nothing.
            if (otherJsonObj != null && otherJsonObj.has("app_manage")) {

                // app_manage is read as text and parsed into a new object. The top-level
                // description and title are then added to it under the keys desc and title.
                appsJsonObj = new JSONObject(otherJsonObj.optString("app_manage", "{}"));

                appsJsonObj.put("desc", otherJsonObj.optString("description", null));
                appsJsonObj.put("title", otherJsonObj.optString("title", null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure, including the cast of getAdvertisersInformation, is logged. When a
            // subclass supplies a reflection target, its class name is recorded.
            LogUtils.loge(null, "反射穿山甲，出现异常");
            if (getReflectionTarget() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
            }
        } finally {
            // Runs even after a failure, so fields that were parsed before a later step threw are
            // still recorded.
            if (appsJsonObj != null) {
                mStatisticsAdBean.setAdAppName(appsJsonObj.optString("app_name", null));
                mStatisticsAdBean.setAdAppDeveloperName(appsJsonObj.optString("developer_name", null));
                mStatisticsAdBean.setAdAppPackageName(appsJsonObj.optString("package_name", null));
                mStatisticsAdBean.setAdDesc(appsJsonObj.optString("desc", null));
                mStatisticsAdBean.setAdTitle(appsJsonObj.optString("title", null));
            }
        }
    }

    /**
     * 获取反射目标，用于对反射异常的类进行记录
     *
     * @return 可能发生反射异常的类
     */
    public Object getReflectionTarget() {
        // Returns null here, so no class name is recorded unless a subclass overrides this.
        return null;
    }
}
