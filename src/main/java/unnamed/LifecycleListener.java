package unnamed;

/**
 * Receives start and stop events only.
 */
public abstract interface LifecycleListener {
    void onStart();

    void onStop();
}
