package unnamed;

/**
 * Starts games from the game centre.
 */
public class GameLaunchHelper {

    /** Reports the game item a launch came from. */
    public interface ReportItemInfo {
    }
}
