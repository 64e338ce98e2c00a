/*
 * Accepts only file names starting with adcoreEx, ignoring the directory, through one shared
 * stateless instance.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AdCoreExFileFilter implements FilenameFilter {
    public static final AdCoreExFileFilter INSTANCE = new AdCoreExFileFilter();

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("adcoreEx");
    }
}
