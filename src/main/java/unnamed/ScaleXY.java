package unnamed;

/**
 * A scale on both axes, 1 for unscaled.
 */
public class ScaleXY {
  /**
   * Immutable; 0.5 halves the size on that axis and 2 doubles it.
   */
  public final float scaleX;
  public final float scaleY;

  public ScaleXY(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }
}
