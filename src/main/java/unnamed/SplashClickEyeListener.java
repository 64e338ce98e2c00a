/*
 * Relays the end of the splash click-eye animation from AdEventHost to the TTSplashAd so the SDK
 * can finish it; state changes are ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashClickEyeListener implements AdEventHost.SplashEyeListener {
    public final TTSplashAd splashAd;

    public SplashClickEyeListener(TTSplashAd ad) {
        this.splashAd = ad;
    }

    @Override
    public void onStateChanged(int type) {

    }

    @Override
    public void onClickEyeAnimationFinish() {
        this.splashAd.splashClickEyeAnimationFinish();
    }
}
