package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The animation being parsed: its last frame and the warnings met while parsing it.
 */
public class Composition {
  /**
   * Must be set before parsing, since a plain value's single keyframe ends here.
   */
  public float endFrame;
  public final List<String> warnings = new ArrayList<>();

  public void addWarning(String warning) {
    warnings.add(warning);
  }
}
