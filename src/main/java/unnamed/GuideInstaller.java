package unnamed;

/**
 * What the quit controller reaches in the install guide: the app's state and the install.
 */
public interface GuideInstaller {

    /** 0 the app went to the background, 1 it came back. */
    void onAppState(int state);

    void tryInstall(boolean exInvoke);
}
