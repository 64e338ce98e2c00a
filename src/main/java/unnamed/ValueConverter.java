package unnamed;

/**
 * Converts a raw value into a typed one for the classes it accepts.
 */
public interface ValueConverter<T> {

  /**
   * Tells whether convert can produce a value for the given type.
   */
  boolean accepts(Class<?> type);

  T convert(Object jsonObject);

}
