package unnamed;

/**
 * Holds the one MSA service state of the process.
 */
public class MsaHolder {
  /**
   * This field is final, so the state object is never replaced; notifyResult resets its fields in
   * place.
   */
  public static final MsaServiceState instance = new MsaServiceState();
}
