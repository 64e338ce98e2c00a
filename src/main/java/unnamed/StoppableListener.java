/*
 * LifecycleListener whose constructor ignores its ConfigSource and whose onStart and onStop do
 * nothing.
 */
package unnamed;

public class StoppableListener implements LifecycleListener {
    public StoppableListener(ConfigSource configSource) {
    }

    @Override
    public void onStart() {
        // No-op.
    }

    @Override
    public void onStop() {
        // No-op.
    }
}
