package unnamed;

/**
 * A download that the download service bridge starts.
 */
public class DownloadTask2 {
}
