package unnamed;

import com.xmiles.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;

/**
 * Hands the interactive ad config to the listener.
 */
public final class InteractAdSuccessTask implements Runnable {
    public final InteractAdListener listener;
    public final HdAdBean bean;

    public InteractAdSuccessTask(InteractAdListener listener, HdAdBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public final void run() {
        // A Runnable, so the result can be posted to the main thread the listener expects.
        listener.onSuccess(bean);
    }
}
