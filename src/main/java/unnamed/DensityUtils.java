package unnamed;

import android.content.Context;

/**
 * Screen density conversions.
 */
public class DensityUtils {

    /** The dp value in pixels at the screen's density, e.g. 320dp is 960px at density 3. */
    public static float dipToPx(Context context, float dip) {
        // Not rounded; round before using the result as a whole pixel size.
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
