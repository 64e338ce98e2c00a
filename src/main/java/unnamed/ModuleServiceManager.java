package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The modules' services, by the canonical name of the service interface.
 */
public class ModuleServiceManager {

    /**
     * A ConcurrentHashMap can be used from any thread, but it rejects null names and null
     * services.
     */
    public static final Map<String, Object> services = new ConcurrentHashMap<>();
}
