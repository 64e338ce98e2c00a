package unnamed;

/**
 * 广告过滤器
 */
public abstract class AdFilter {

    /**
     * 是否包含该广告
     *
     * @param info 广告信息
     * @return true: 符合
     */
    public abstract boolean matches(AdInfo info);
}
