package unnamed;

/**
 * Listeners of ad events.
 */
public interface AdEventHost {

    /**
     * Hears the splash ad's click-eye (shrunk splash) state changes and the end of its animation.
     */
    interface SplashEyeListener {
        void onStateChanged(int type);

        void onClickEyeAnimationFinish();
    }
}
