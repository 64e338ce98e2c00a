package unnamed;

/**
 * Singleton holder.
 */
public class SingletonHolder {

    /**
     * Singleton instance.
     */
    public static SingletonHolder instance;
}
