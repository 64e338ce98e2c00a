package unnamed;

import com.cm.base.infoc.for_.for_;

/**
 * Settings of the report queue.
 */
public final class InfocConfig {
    /** Address of the report server; the host app sets it. */
    public static volatile String reportUrl;
    /** When false, the service-active event (type 3) is not sent. */
    public static volatile boolean analyticsEnabled = true;
    /** Report mode that SDK start-up hands to the client. */
    public static volatile for_ reportMode = for_.NORMAL;
}
