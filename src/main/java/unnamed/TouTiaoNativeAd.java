/*
 * Adapts a TTNativeAd to the NativeAd base class, reading the title, description, source, images,
 * icon and button text straight from the wrapped ad. doRegister hands the click views to the ad
 * and installs a download listener built from adLoader. It also turns the ad's click and show
 * callbacks into notifyAdClick and notifyAdShow.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;
import com.xmiles.sceneadsdk.csjcore.R;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoNativeAd extends NativeAd<TTNativeAd> {


    /** 广告加载器 */
    public AdLoader adLoader;

    /**
     * 创建一个头条广告
     *
     * @param ttNativeAd 原生广告
     */
    public TouTiaoNativeAd(TTNativeAd ttNativeAd, IAdListener listener, AdLoader adLoader) {
        super(ttNativeAd, listener);
        this.adLoader = adLoader;
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_module_csj_ad_tag;
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once from the ad's images and cached in mImageUrlList; later calls return the same
        // list.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<TTImage> imageList = mNativeAdObj.getImageList();
            if (imageList != null) {
                for (TTImage ttImage : imageList) {
                    mImageUrlList.add(ttImage.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public String getIconUrl() {
        TTImage ttImage = mNativeAdObj.getIcon();
        if (ttImage != null) {
            return ttImage.getImageUrl();
        }
        return null;
    }

    @Override
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        // With no wrapped ad or no click views, nothing is registered.
        if (mNativeAdObj == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }

        if (viewGroup == null) {
            // viewGroup 为空时改用第一个点击视图或其父视图
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                viewGroup = ((ViewGroup) view);
            } else if (view.getParent() != null) {
                viewGroup = (ViewGroup) view.getParent();
            } else {
                // With no parent either, registration continues with a null container.
                viewGroup = null;
            }
        }

        // Separate copies go to the ad as the clickable and creative views, so later changes to
        // the caller's list do not reach it.
        List<View> clickViewList = new ArrayList<>(clickViews);
        List<View> creativeViewList = new ArrayList<>(clickViews);
        mNativeAdObj.setDownloadListener(new CsjDownloadListener(adLoader));
        mNativeAdObj.registerViewForInteraction(viewGroup, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull View advancedView) {
        // Reflection checks whether NativeAd declares registerView(ViewGroup, List); when it does,
        // this method registers nothing itself.
        boolean methodExists = true;
        try {
            NativeAd.class.getDeclaredMethod("registerView", ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            methodExists = false;
            e.printStackTrace();
        }

        if (!methodExists) {
            LogUtils.logw(null, "该版本主SDK，不支持仅素材可点击");
            // Otherwise advancedView becomes the only click view and goes through the list-based
            // doRegister, with viewGroup passed as given.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(advancedView);
            doRegister(viewGroup, clickViews);
        }
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public String getSourceType() {
        return "CSJ";
    }


    @Override
    public View getAdvancedView() {
        return mNativeAdObj.getAdView();
    }

    @Override
    public String getBtnText() {
        String text = mNativeAdObj.getButtonText();
        if (TextUtils.isEmpty(text)) {
            // A null or empty button text falls back to a fixed label.
            text = "查看详情";
        }
        return text;
    }

    @Override
    public boolean isIsApp() {
        // Interaction type 4 is the same value NativeInterAdHolder uses to show its download
        // button.
        return mNativeAdObj.getInteractionType() == 4;
    }
}
