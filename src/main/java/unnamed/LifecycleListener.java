/*
 * Callback pair that implementers use to receive start and stop events.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
