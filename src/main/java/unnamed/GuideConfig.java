package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The install guide's config from the server: whether it is open, the install count limit, the
 * interval between installs (seconds), auto-install through the guide screen, and the guided apps.
 */
public class GuideConfig {

    /**
     * The server's key is "open"; the other fields keep their own names.
     */
    @JSONField(name = "open")
    public boolean enabled;
    public int maxCount;
    public int interval;
    public boolean autoInstall;
    public int sourceId;
    /** The guide id of the last install started without the guide screen. */
    public int installedSourceId;
    /**
     * Null when the server sends no apps; InstallConfigCallback then picks none.
     */
    public List<InstallConfig> apps;
}
