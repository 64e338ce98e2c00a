package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a scale given in percent, [sx, sy] or [sx, sy, sz], as factors (100 is 1).
 */
public class ScaleParser implements ValueParser<ScaleXY> {
  public static final ScaleParser INSTANCE = new ScaleParser();

  @Override
  public ScaleXY parse(JsonReader reader) throws IOException {
    float[] values = ContextUtils.readFloats(reader, 2);
    // Percent becomes a factor, so [50, 200] gives 0.5 and 2; any z value is not used.
    return new ScaleXY(values[0] / 100f, values[1] / 100f);
  }
}
