package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads points and positions of a layer transform.
 */
public class PathValueParser {

  /**
   * Names of a position: k for the point, x and y when the axes are given apart.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

  private static final ValueParser<PointF> POINT = reader -> {
    // Only the first two values that readFloats returns are used, as x and y.
    float[] values = ContextUtils.readFloats(reader, 2);
    return new PointF(values[0], values[1]);
  };

  /**
   * Reads the k value of a point property: [x, y] or a list of keyframes.
   */
  public static AnimatablePointValue parsePoint(JsonReader reader, Composition composition) throws IOException {
    return new AnimatablePointValue(ContextUtils.parseValue(reader, composition, POINT));
  }

  /**
   * Reads a position object: its point under k, or its axes under x and y.
   */
  public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, Composition composition) throws IOException {
    AnimatablePointValue point = null;
    AnimatableFloatValue x = null;
    AnimatableFloatValue y = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // The cases follow the order of NAMES: 0 is k, 1 is x, 2 is y.
      switch (reader.selectName(NAMES)) {
        case 0:
          point = parsePoint(reader, composition);
          break;
        case 1:
          x = ContextUtils.parseFloat(reader, composition, false);
          break;
        case 2:
          y = ContextUtils.parseFloat(reader, composition, false);
          break;
        default:
          // Skipping the name and then the value leaves the reader at the next name.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // k takes precedence: when both k and the axes are given, x and y are ignored.
    if (point != null) {
      return point;
    }
    // Either axis is null when the object does not give it.
    return new AnimatableSplitPathValue(x, y);
  }
}
