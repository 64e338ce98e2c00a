package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AdCoreExFileFilter implements FilenameFilter {
    public static final AdCoreExFileFilter INSTANCE = new AdCoreExFileFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // Case-sensitive prefix check; the directory argument is ignored.
        return str.startsWith("adcoreEx");
    }
}
