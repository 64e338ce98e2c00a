package unnamed;

public interface Filter<T> {
    boolean test(final T obj);
}
