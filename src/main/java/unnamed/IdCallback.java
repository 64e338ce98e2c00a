package unnamed;

/**
 * Told once a device ID lookup ends: success with the supplier holding the ID, or failure.
 */
public interface IdCallback {
  void onResult(boolean success, IdSupplier supplier);
}
