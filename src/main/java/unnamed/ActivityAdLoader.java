/*
 * Base for ad loaders that need an Activity. The constructor resolves it from the given context,
 * falling back to the top activity. checkActivityContext lets a loader stop early when none was
 * found: it hands off to the next loader, records a load failure and, in debug builds, shows a
 * toast. notifyShowFailed forwards show errors, passing code and message only to listeners that
 * can take them. Cache support follows from whether an activity was found, while eCPM calculation
 * is always reported as supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.core.IAdListener2;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

/**
 * Loader need activity
 */
public abstract class ActivityAdLoader extends AdLoader {

    public Activity activity;

    public int errorCode = -100;
    public String defaultErrorMsg = "未知错误";

    public ActivityAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        //该类所有加载器依赖Activity
        this.activity = ActivityUtils.getActivityByContext(context);
        // A non-Activity context, such as the application context, yields null here, so the top
        // activity is tried. The field can still end up null, which checkActivityContext and
        // isSupportCache test for.
        if (this.activity == null) {
            this.activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * 通知广告展示失败
     */
    public void notifyShowFailed(int errorCode, String errorMessage) {
        if (adListener != null) {
            // Only an IAdListener2 receives the error code and message in an ErrorInfo. A plain
            // IAdListener gets the no-argument callback, so the details are dropped.
            if (adListener instanceof IAdListener2) {
                IAdListener2 listener2 = (IAdListener2) adListener;
                listener2.onAdShowFailed(new ErrorInfo(errorCode, errorMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * 检查所依赖的Activity对象
     */
    public boolean checkActivityContext() {
        if (activity == null) {
            LogUtils.logi(AD_LOG_TAG, "Bingomobi不支持使用非Activity类型的context！");
            // The next loader is started first and the failure stat is recorded after it. The
            // false return tells the caller to abandon its own load.
            loadNext();
            loadFailStat("Bingomobi不支持使用非Activity类型的context！");

            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StrUtils.appendAll(StrUtils.newBuilder("广告位 "), sceneAdId, " ", "Bingomobi不支持使用非Activity类型的context！"), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }


    @Override
    public boolean isSupportCache() {
        // Caching is offered only when an activity was resolved in the constructor.
        return activity != null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
