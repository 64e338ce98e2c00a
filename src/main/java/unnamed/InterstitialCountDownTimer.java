/*
 * Drives the countdown label of an interstitial ad view. Each tick writes the remaining whole
 * seconds into the view's countdown text. On finish, the timer views are hidden and the mini timer
 * is detached from its container.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.cmcm.cmgame.R;

/**
 * 插屏广告的倒计时
 *
 */
public class InterstitialCountDownTimer extends CountDownTimer {

    public final InterstitialAdView mInterstitialAdView;

    public InterstitialCountDownTimer(InterstitialAdView interstitialAdView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mInterstitialAdView = interstitialAdView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000);
        // Adding one rounds the truncated seconds up, so 4300 ms shows 5 and any tick under 1000
        // ms shows 1 rather than 0.
        seconds += 1;
        String countDownStr = AppContextHolder.appContext.getString(R.string
                .cmgame_sdk_business_interstitial_countdown_pattern2, seconds);
        mInterstitialAdView.mCountDownView.setText(countDownStr);
    }

    @Override
    public void onFinish() {
        Log.d("gamesdk_ttNativeAd", "startCountDown onFinish");
        mInterstitialAdView.mMiniTimerView.setVisibility(View.GONE);
        mInterstitialAdView.mTimerContainer.setVisibility(View.GONE);
        mInterstitialAdView.mTimerContainer.removeView(
                mInterstitialAdView.mMiniTimerView);
    }
}
