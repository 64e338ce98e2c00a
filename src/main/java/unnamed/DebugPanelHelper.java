package unnamed;

import android.content.Context;

/**
 * Holds the one debug panel of the application.
 */
public class DebugPanelHelper {
    private static DebugPanel panel;

    /**
     * The first caller's context builds the panel; contexts passed later are ignored.
     */
    public static synchronized DebugPanel getPanel(Context context) {
        if (panel == null) {
            panel = new DebugPanel(context);
        }
        return panel;
    }
}
