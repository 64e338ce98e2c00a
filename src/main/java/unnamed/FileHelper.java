package unnamed;

/**
 * File helper that PackageUtils holds.
 */
public class FileHelper {
}
