/*
 * Native banner interaction callback that forwards clicks and shows to NativeBannerAd.report.
 * Clicks on the ad or on its creative report code 2 every time. A show reports code 1 only the
 * first time, guarded by the banner's reported flag.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeBannerListener implements TTNativeAd.AdInteractionListener {
    public final NativeBannerAd banner;

    public NativeBannerListener(NativeBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        Log.d("gamesdk_ttBannerAd", "NativeBanner  onAdClicked");
        NativeBannerAd.report(banner, (byte) 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        Log.d("gamesdk_ttBannerAd", "NativeBanner  onAdCreativeClick");
        NativeBannerAd.report(banner, (byte) 2);
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        // The flag is stored on the banner and never cleared here, so repeated show callbacks for
        // the same banner report only once.
        if( !banner.reported ){
            banner.reported = true;
            Log.d("gamesdk_ttBannerAd", "NativeBanner onAdShow");
            NativeBannerAd.report(banner, (byte) 1);
        }else{
            Log.d("gamesdk_ttBannerAd", "NativeBanner onAdShow and not report");
        }
    }
}
