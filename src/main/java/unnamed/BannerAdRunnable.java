/*
 * Shows the game page's banner ad when run, and prefers the express banner in activity.T over the
 * native banner in activity.S. For the native banner, it inflates and caches the layout views on
 * first use and takes the next ad from adList. It then fills in the image, logo, title and
 * description, puts the view in the container, registers it for clicks and starts the next load.
 * With no ad queued it only starts a load, and with no native banner at all it calls activity.v().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.H5GameActivity;

import java.util.ArrayList;

public class BannerAdRunnable implements Runnable {

    public final H5GameActivity activity;

    public BannerAdRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ExpressBannerAd expressBannerAd = activity.T;
        // When T is set, S is never looked at, and an express banner whose expressAd is still null
        // shows nothing.
        if (expressBannerAd != null) {
            if (expressBannerAd.expressAd != null) {
                expressBannerAd.show();
            }
        } else {
            NativeBannerAd nativeBannerAd = activity.S;
            if (nativeBannerAd != null) {
                ViewGroup container = nativeBannerAd.container;
                // Without a container, nothing is inflated or loaded.
                if (container == null) {
                    return;
                }
                // The layout and its four child views are inflated once and kept on
                // nativeBannerAd, so later runs reuse them.
                if (nativeBannerAd.bannerView == null) {
                    nativeBannerAd.bannerView = LayoutInflater.from(container.getContext()).inflate(R.layout.cmgame_sdk_native_banner_layout, null, false);
                    nativeBannerAd.imageView = nativeBannerAd.bannerView.findViewById(R.id.cmgame_sdk_image);
                    nativeBannerAd.titleView = nativeBannerAd.bannerView.findViewById(R.id.cmgame_sdk_desc_tx);
                    nativeBannerAd.descriptionView = nativeBannerAd.bannerView.findViewById(R.id.cmgame_sdk_desc_tx2);
                    nativeBannerAd.logoView = nativeBannerAd.bannerView.findViewById(R.id.cmgame_sdk_ad_logo);
                }

                // Both views become visible even when adList is empty and the code below only
                // starts a load.
                nativeBannerAd.bannerView.setVisibility(View.VISIBLE);
                nativeBannerAd.container.setVisibility(View.VISIBLE);
                if (nativeBannerAd.adList.isEmpty()) {
                    nativeBannerAd.loadAd(nativeBannerAd.activity, nativeBannerAd.posId, nativeBannerAd.gameId);
                } else {
                    try {
                        // reported is reset to false for each ad taken from the list.
                        nativeBannerAd.reported = false;
                        // Ads are taken from the head of adList. The first is removed and shown,
                        // then a new load refills the list for the next call.
                        TTNativeAd nativeAd = nativeBannerAd.adList.remove(0);
                        int imageMode = nativeAd.getImageMode();

                        // 3：大图
                        if (imageMode != 3) {
                            nativeBannerAd.applyImageStyle(nativeBannerAd.defaultImageStyle);
                        } else {
                            nativeBannerAd.applyImageStyle(nativeBannerAd.largeImageStyle);
                        }

                        // Needs at least one image. An empty list throws into the catch below, so
                        // the banner stays visible but unfilled and the ad is dropped.
                        ImageLoader.load(AppContextHolder.appContext, nativeAd.getImageList().get(0).getImageUrl(), nativeBannerAd.imageView);

                        nativeBannerAd.logoView.setImageBitmap(nativeAd.getAdLogo());
                        nativeBannerAd.title = nativeAd.getTitle();
                        nativeBannerAd.titleView.setText(nativeBannerAd.title);
                        nativeBannerAd.descriptionView.setText(nativeAd.getDescription());

                        ArrayList<View> views = new ArrayList<>();
                        views.add(nativeBannerAd.bannerView);
                        // Old children are removed first, so the container holds only this banner
                        // view.
                        nativeBannerAd.container.removeAllViews();
                        // The width is then fixed at 320dp converted to pixels, for example 960px
                        // at density 3.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.width = (int) DensityUtils.dipToPx(nativeBannerAd.container.getContext(), 320.0F);
                        nativeBannerAd.container.addView(nativeBannerAd.bannerView, layoutParams);
                        // The same single-view list is passed as both view lists, so the whole
                        // banner view is the interactive area, and NativeBannerListener receives
                        // the events.
                        nativeAd.registerViewForInteraction(nativeBannerAd.container, views, views, new NativeBannerListener(nativeBannerAd));
                        // The reload comes after showing, so the next run can take a fresh ad from
                        // adList.
                        nativeBannerAd.loadAd(nativeBannerAd.activity, nativeBannerAd.posId, nativeBannerAd.gameId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                activity.v();
            }
        }
    }
}
