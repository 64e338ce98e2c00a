package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * The game page's express (template) banner: the ad network renders it, and show puts its view in
 * container.
 */
public class ExpressBannerAd implements TTNativeExpressAd.ExpressAdInteractionListener {

    private static final String TAG = "gamesdk_ttBannerAd";
    public final ViewGroup container;
    /** The loaded ad, null until one is loaded. */
    public TTNativeExpressAd expressAd;

    public ExpressBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void loadAd(Activity activity, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 50)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; nothing retries the load.
                Log.d(TAG, "ExpressBanner onError - code: " + code + " message: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ad, expressAd keeps its earlier value.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used, since one was asked for.
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(ExpressBannerAd.this);
                expressAd.render();
            }
        });
    }

    /**
     * Needs a loaded ad first; with expressAd still null this throws.
     */
    public void show() {
        // Clearing first leaves the banner as the container's only child.
        container.removeAllViews();
        container.addView(expressAd.getExpressAdView());
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d(TAG, "ExpressBanner onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d(TAG, "ExpressBanner onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.d(TAG, "ExpressBanner onRenderFail:" + code + ":" + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d(TAG, "ExpressBanner onRenderSuccess");
    }
}
