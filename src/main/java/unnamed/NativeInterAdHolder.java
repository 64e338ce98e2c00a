/*
 * Shows native interstitial ads from the ad SDK inside a container's prebuilt views. loadAd
 * creates the SDK client and slot once for posId and requests one ad. Each successful load joins
 * the nativeAds queue, and showNextAd binds the first ad's text and images, registers the views
 * for clicks and removes it. When the queue is empty, showNextAd requests more ads. Failed
 * requests retry a few times, and shows, clicks and the final failure are reported through
 * reportAd.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

public class NativeInterAdHolder {

    private static final String TAG = "gamesdk_InterAD";
    public TTAdNative adNative;
    public String posId;

    public TTAdNative.NativeAdListener adListener;
    public AdSlot adSlot;
    /**
     * Counts retries after a failed request; it is reset to zero by each successful bind and after
     * the retries run out.
     */
    public int retryCount = 0;
    public List<TTNativeAd> nativeAds;
    public boolean adShown = false;
    public String gameName;
    /**
     * True while an ad is bound in the views; cleared on empty loads and when the retries are
     * exhausted.
     */
    public boolean adBound = false;
    public List<String> adPriority = new ArrayList<>();

    public ViewGroup container;

    public ImageView adImage;
    public ImageView iconImage;
    public TextView titleView;
    public TextView descView;
    public Button downloadButton;
    public Button detailButton;
    public ImageView logoView;

    public NativeInterAdHolder(ViewGroup container) {
        this.nativeAds = new ArrayList<>();
        this.container = container;
        Log.d(TAG, "mGameName - " + gameName);
        // adPriority is freshly created at this point, so this branch always runs and the list
        // holds the single default key.
        if (adPriority.isEmpty()) {
            adPriority.add("key_ad_tt");
            Log.d(TAG, "initAdPriority default ad：" + "key_ad_tt");
        }
        adImage = container.findViewById(R.id.cmgame_sdk_image_view_ad);
        iconImage = container.findViewById(R.id.cmgame_sdk_icon_ad);
        titleView = container.findViewById(R.id.cmgame_sdk_ad_title);
        descView = container.findViewById(R.id.cmgame_sdk_text_ad);
        downloadButton = container.findViewById(R.id.cmgame_sdk_button_ad_download);
        detailButton = container.findViewById(R.id.cmgame_sdk_button_ad_detail);
        logoView = container.findViewById(R.id.cmgame_sdk_old_interaction_ad_logo);

        RelativeLayout close = container.findViewById(R.id.cmgame_sdk_close_button_area);
        close.setOnClickListener(new CloseClickListener(this));
        int adMaxWidth = AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels;
        // The image keeps a fixed aspect ratio: a 1080-pixel-wide screen gives 1080 * 0.527 =
        // 569.16, truncated to 569 pixels.
        int adImageHeight = (int) (adMaxWidth * 0.527);
        RelativeLayout.LayoutParams imgLayout = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
        imgLayout.height = adImageHeight;
        adImage.setLayoutParams(imgLayout);
        RelativeLayout.LayoutParams logoLayout = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        int topMargin = (int) (adImageHeight - DensityUtils.dipToPx(AppContextHolder.appContext, 30f));
        logoLayout.topMargin = topMargin;
        logoView.setLayoutParams(logoLayout);
    }

    public final void loadAd() {
        // posId must be set before this call; an empty id loads nothing, and a null one throws
        // here.
        if (posId.isEmpty()) {
            // 没有配置广告位id
            return;
        }
        // 广告信息没有准备好，需要初始化
        if (adNative == null || adSlot == null) {
            // If creating the client fails, the error is only logged and adNative stays null, so
            // the slot is still built but no request is sent below.
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.appContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The slot asks for one ad with 720 x 380 images; it is kept and reused by later
            // requests and retries.
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setNativeAdType(2)
                    .setImageAcceptedSize(720, 380)
                    .setRewardName("金币")
                    .setRewardAmount(3)
                    .setAdCount(1)
                    .setUserID("user123")
                    .build();

            Log.d(TAG, "initAd mTTPosId: " + posId);
        }
        // A new listener replaces the old one on every call, and showNextAd reuses whichever
        // listener is current.
        adListener = new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "loadH5Interaction onError - code: " + code + " message: " + message);
                // Allows three retries after the first failure, which makes four requests in all.
                // After that the counter resets, adBound clears and the failure is reported.
                if (retryCount < 3) {
                    retryCount++;
                    if (adNative != null) {
                        adNative.loadNativeAd(adSlot, adListener);
                    }
                } else {
                    retryCount = 0;
                    adBound = false;
                    reportAd((byte) 21, "");
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ad) {
                // An empty or null result only clears adBound; it is neither retried nor reported.
                if (ad == null || ad.size() <= 0) {
                    adBound = false;
                    return;
                }
                // New ads are appended, so any ads already queued are shown first.
                nativeAds.addAll(ad);
                for (TTNativeAd na : nativeAds) {
                    Log.d(TAG, "loadH5Interaction onNativeAdLoad mTTPosId: " + posId + " size: " + na.getTitle());
                }
                showNextAd();
            }
        };
        if (adNative != null) {
            adNative.loadNativeAd(adSlot, adListener);
        }
        // Each loadAd call sets the retry count back to zero.
        retryCount = 0;
    }

    public final void showNextAd() {
        try {
            // An empty queue asks for more ads: the existing client, slot and listener are reused
            // when all three exist, otherwise loadAd builds them first.
            if (nativeAds == null || nativeAds.size() <= 0) {
                adBound = false;
                if (adNative != null && adSlot != null && adListener != null) {
                    adNative.loadNativeAd(adSlot, adListener);
                    retryCount = 0;
                } else {
                    loadAd();
                }
                return;
            }
            // The ad is bound and registered before it leaves the queue; any exception along the
            // way is logged and swallowed, which can leave the ad in the queue.
            adBound = true;
            TTNativeAd ad = nativeAds.get(0);
            bindAdData(ad);
            registerAdView(ad);
            nativeAds.remove(ad);
            retryCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportAd(byte eventType, String adTitle) {
        AdActionStatEvent adActionStatEvent = new AdActionStatEvent();
        // gameName fills two of the event fields; the remaining labels are fixed strings.
        adActionStatEvent.report(gameName, posId, adTitle, eventType, "游戏内插屏", gameName, "插屏", "今日头条");
    }

    public final void registerAdView(TTNativeAd ad) {
        // Cleared before each registration so the next ad can report its first show; the same view
        // list serves as both the click views and the creative views.
        adShown = false;
        List<View> views = new ArrayList<>();
        views.add(adImage);
        views.add(downloadButton);
        views.add(detailButton);
        views.add(iconImage);
        views.add(titleView);
        views.add(descView);
        ad.registerViewForInteraction(container, views, views, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d(TAG, "onAdClicked");
                String title = ad != null ? ad.getTitle() : "";
                // Both kinds of click report event 2 with the ad's title, or with an empty title
                // when the ad is null.
                reportAd((byte) 2, title);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d(TAG, "onAdCreativeClick");
                String title = ad != null ? ad.getTitle() : "";
                reportAd((byte) 2, title);
            }


            @Override
            public void onAdShow(TTNativeAd ad) {
                String title = ad != null ? ad.getTitle() : "";
                if (!adShown) {
                    adShown = true;
                    Log.d(TAG, "onAdShow mTTPosId: " + posId);
                    // Event 1 is sent on the first show only; repeated onAdShow calls just log.
                    reportAd((byte) 1, title);
                } else {
                    Log.d(TAG, "onAdShow and not report");
                }
            }
        });
    }

    public final void bindAdData(TTNativeAd ad) {
        if (ad == null) {
            return;
        }
        try {
            // Each image is loaded only when its URL is present, so a missing icon or picture
            // leaves whatever the view already shows.
            Log.d(TAG, "bindTouTiaoAd mTTPosId: " + posId);
            // 小icon地址
            if (ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getImageUrl())) {
                ImageLoader.load(AppContextHolder.appContext, ad.getIcon().getImageUrl(), iconImage);
            }
            // 大图地址
            if (ad.getImageList() != null && ad.getImageList().size() > 0 && !TextUtils.isEmpty(ad.getImageList().get(0).getImageUrl())) {
                ImageLoader.load(AppContextHolder.appContext, ad.getImageList().get(0).getImageUrl(), adImage);
            }
            descView.setText(ad.getDescription());
            titleView.setText(ad.getTitle());
            logoView.setImageBitmap(ad.getAdLogo());
            // Interaction type 4 shows the download button and hides the detail button; every
            // other type does the reverse.
            if (ad.getInteractionType() == 4) {
                downloadButton.setVisibility(View.VISIBLE);
                detailButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
