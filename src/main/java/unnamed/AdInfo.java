package unnamed;

/**
 * 广告信息, as an {@link AdFilter} matches it.
 */
public class AdInfo {
}
