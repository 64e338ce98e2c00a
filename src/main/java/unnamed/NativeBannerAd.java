package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The game page's native banner. Loaded ads wait in adList; BannerAdRunnable shows them one at a
 * time in bannerView inside container.
 */
public class NativeBannerAd {

    public final ViewGroup container;
    public final List<TTNativeAd> adList = new ArrayList<>();
    public Activity activity;
    public String posId;
    public String gameId;

    public View bannerView;
    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView logoView;
    /** Title of the ad shown. */
    public String title;
    /** Whether the show of the ad shown was reported; cleared for each ad. */
    public boolean reported;
    /** Image widths in dp: a small image, and a wide one for large-image ads. */
    public final int defaultImageStyle = 50;
    public final int largeImageStyle = 89;

    public NativeBannerAd(ViewGroup container) {
        this.container = container;
    }

    /** Requests an ad for the code id; a loaded ad is added to adList. */
    public void loadAd(Activity activity, String codeId, String gameId) {
        this.activity = activity;
        this.posId = codeId;
        this.gameId = gameId;
        // Each request asks for one native ad with an accepted image size of 600 by 257.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setNativeAdType(1)
                .setImageAcceptedSize(600, 257)
                .setAdCount(1)
                .build();
        // The listener runs later, so loadAd returns before any ad has arrived.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, and adList is left as it was.
                Log.d("gamesdk_ttBannerAd", "NativeBanner onError - code: " + code + " message: " + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // Ads are appended, so ads from earlier loads stay queued ahead of these.
                if (ads != null) {
                    adList.addAll(ads);
                }
            }
        });
    }

    /** Sets the image's width to the style's dp. */
    public void applyImageStyle(int widthDp) {
        // This changes the width on the image's existing layout params and keeps the rest, so the
        // image must already have layout params.
        imageView.getLayoutParams().width = (int) DensityUtils.dipToPx(imageView.getContext(), widthDp);
        imageView.requestLayout();
    }

    public static void report(NativeBannerAd banner, byte action) {
        // gameId is passed both as the game and as the later id, and title belongs to the ad that
        // was last shown.
        new AdActionStatEvent().report(banner.gameId, banner.posId, banner.title, action, "游戏内banner", banner.gameId, "banner", "今日头条");
    }
}
