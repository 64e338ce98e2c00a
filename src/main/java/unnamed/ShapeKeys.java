package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Names read from a shape entry.
 */
public class ShapeKeys {
  /**
   * selectName returns 0 for nm, 1 for hd and 2 for it. Keep this order in step with the code that
   * switches on it.
   */
  public static JsonReader.Options KEYS = JsonReader.Options.of(
      "nm",
      "hd",
      "it"
  );
}
