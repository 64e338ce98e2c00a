/*
 * Record of one file with its label, hash and load state; the constructor sets only file and
 * temporary.
 */
package unnamed;

import java.io.File;

public class FileEntry {
    public String label;
    public File file;
    public String hash;
    public boolean temporary;
    public boolean loaded = false;
    public int retryCount;

    public FileEntry(File file, boolean temp) {
        this.file = file;
        temporary = temp;
    }
}
