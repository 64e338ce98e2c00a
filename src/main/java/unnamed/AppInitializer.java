/*
 * Contract for a component that is initialised with an Application and exposes it.
 */
package unnamed;

import android.app.Application;

/**
 * 初始化功能
 */
public interface AppInitializer {

    /**
     * 初始化操作
     */
    void init(Application application);

    Application getApplication();
}
