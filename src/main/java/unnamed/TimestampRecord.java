/*
 * Abstract holder of four public long timestamps: start, load, show and close.
 */
package unnamed;

/**
 * 时间戳记录
 */
public abstract class TimestampRecord {
    public long startTime;
    public long loadTime;
    public long showTime;
    public long closeTime;
}
