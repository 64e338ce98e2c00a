/*
 * Runnable that builds an ad request slot from its AdHolder and starts that holder's unified ad
 * load, passing a callback bound to the same holder.
 */
package unnamed;

import com.bytedance.msdk.api.AdSlot;

public final class AdLoadTask implements Runnable {
    public final AdHolder adHolder;

    public AdLoadTask(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void run() {
        // Asks for exactly one ad, with deep links allowed and a 640 by 320 image size.
        AdSlot adSlot = new AdSlot.Builder().setTTVideoOption(adHolder.getVideoOption()).setAdStyleType(adHolder.renderMode).setSupportDeepLink(true).setImageAdSize(640, 320).setAdCount(1).build();

        adHolder.unifiedAd.loadAd(adSlot, new AdLoadCallback(adHolder));
    }
}
