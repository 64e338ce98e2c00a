package unnamed;

/**
 * The ad module's entry on the debug panel; AdShowDebugRunnable adds its ad-display model.
 */
public class AdDebugEntry {
    /**
     * Set once at construction; the entry's owner never changes.
     */
    public final AdContextHolder owner;

    public AdDebugEntry(AdContextHolder owner) {
        this.owner = owner;
    }
}
