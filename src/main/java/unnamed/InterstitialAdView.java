package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcm.cmgame.R;

/**
 * The game page's interstitial: the ad views that NativeInterAdHolder binds, and a mini timer
 * that counts down while the interstitial shows.
 */
public class InterstitialAdView extends FrameLayout {

    /** How long the mini timer counts down. */
    public static final long COUNT_DOWN_MS = 5000;

    public final TextView mCountDownView;
    public final View mMiniTimerView;
    public final ViewGroup mTimerContainer;

    public InterstitialAdView(Context context) {
        super(context);
        // Attached to this view, so the findViewById calls below find the layout's views.
        LayoutInflater.from(context).inflate(R.layout.cmgame_sdk_interstitial_ad_view, this, true);
        mCountDownView = findViewById(R.id.cmgame_sdk_count_down_tx);
        mMiniTimerView = findViewById(R.id.cmgame_sdk_mini_timer);
        mTimerContainer = findViewById(R.id.cmgame_sdk_timer_container);
    }

    /** Shows the interstitial and starts its countdown. */
    public void show() {
        setVisibility(View.VISIBLE);
        // A new timer per call, 5000 ms in 1000 ms steps; calling show again starts a second timer
        // beside the first.
        new InterstitialCountDownTimer(this, COUNT_DOWN_MS, 1000).start();
    }
}
