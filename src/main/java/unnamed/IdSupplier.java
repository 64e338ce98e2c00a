package unnamed;

/**
 * What a device ID lookup hands to its callback: whether it is supported and the ID it read.
 */
public interface IdSupplier {
  boolean isSupported();

  String getIdentifier();
}
