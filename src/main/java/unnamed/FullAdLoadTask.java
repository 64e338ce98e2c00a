/*
 * Runnable that starts a full-screen ad load on the loader's fullVideoAd. It uses params built
 * from the loader's position config and reports back through a FullAdLoadCallback bound to the
 * same loader.
 */
package unnamed;

public final class FullAdLoadTask implements Runnable {
    public final FullAdLoader loader;

    public FullAdLoadTask(FullAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.fullVideoAd.loadFullAd(loader.buildParams(loader.getPositionConfig()), new FullAdLoadCallback(loader));
    }
}
