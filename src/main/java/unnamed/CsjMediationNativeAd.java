package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.csjcore.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapts a mediation native ad to the NativeAd base class so the renders can draw it.
 */
public class CsjMediationNativeAd extends NativeAd<TTNativeAd> {

    public CsjMediationNativeAd(TTNativeAd ttNativeAd, IAdListener listener) {
        super(ttNativeAd, listener);
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_module_csj_ad_tag;
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once and cached. Later calls return the same list and do not see later changes to
        // the ad's images.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            // A null image list gives an empty list, never null.
            if (mNativeAdObj.getImageList() != null) {
                mImageUrlList.addAll(mNativeAdObj.getImageList());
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
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public void doRegister(ViewGroup viewGroup, List<View> clickViews) {
        // Show and clicks reach the listener set on the ad when it loaded.
        mNativeAdObj.registerView(viewGroup, clickViews);
    }

    @Override
    public void doRegister(ViewGroup viewGroup, View advancedView) {
        // The advanced view becomes the only click view.
        doRegister(viewGroup, Collections.singletonList(advancedView));
    }

    /**
     * Left empty; the views given to registerView are not unregistered here.
     */
    @Override
    public void unRegisterView() {
    }

    @Override
    public String getSourceType() {
        return "CSJMediation";
    }

    /**
     * Mediation native ads have no view of their own; the render draws them.
     */
    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getActionText();
    }

    @Override
    public boolean isIsApp() {
        // Only interaction type 4 counts as an app ad.
        return mNativeAdObj.getInteractionType() == 4;
    }
}
