package unnamed;

import java.io.File;

/**
 * Path helpers of the game centre.
 */
public class PathUtils {

    /** The folder path with a separator at its end, e.g. "/a/cache" gives "/a/cache/". */
    public static String normalizeDir(String dir) {
        // A path that already ends in the separator comes back unchanged, and a null dir throws.
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }
}
