package unnamed;

/**
 * Reacts to the app being quit and resumed, and to the guided app's download ending.
 */
public interface QuitAppController {

    /**
     * In the implementation this is called when the app's last activity stops.
     */
    void onAppQuit();

    void onAppResume();

    void onDownloadSuccess();
}
