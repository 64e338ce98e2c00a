/*
 * Reads a Lottie layer transform from JSON into an AnimatableTransform. Each known key picks a
 * parser and unknown keys are skipped, so the reader always moves past the whole object. After
 * reading, static properties with identity values are set to null so the transform leaves them
 * out: an anchor or unsplit position at (0,0), zero rotation, skew or skew angle, and a scale of 1
 * on both axes. All opacity values are kept as read.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerTransformParser {

  /**
   * The position of each name is the case number in the switch below ("a" is 0, "sa" is 9), so the
   * two must change together.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of(
      "a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

  /**
   * The anchor point sits inside its own object under this "k" key.
   */
  public static JsonReader.Options KEYS = JsonReader.Options.of("k");

  /**
   * Parses a layer transform; values that leave the layer unchanged are dropped.
   */
  public static AnimatableTransform parse(JsonReader reader, Composition composition) throws IOException {
    AnimatablePointValue anchorPoint = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableScaleValue scale = null;
    AnimatableFloatValue rotation = null;
    AnimatableIntegerValue opacity = null;
    AnimatableFloatValue startOpacity = null;
    AnimatableFloatValue endOpacity = null;
    AnimatableFloatValue skew = null;
    AnimatableFloatValue skewAngle = null;

    // The transform may come wrapped in its own object, or the reader may already be inside the
    // enclosing one. Braces are consumed only in the wrapped case, and the endObject below matches
    // this check.
    boolean isNestedObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    if (isNestedObject) {
      reader.beginObject();
    }
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
              case 0:
                anchorPoint = PathValueParser.parsePoint(reader, composition);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 1:
          position = PathValueParser.parsePosition(reader, composition);
          break;
        case 2:
          scale = new AnimatableScaleValue(
              ContextUtils.parseKeyframes(reader, composition, ScaleParser.INSTANCE));
          break;
        case 3:
          // "rz" logs a warning and then falls through to be parsed as ordinary rotation.
          composition.addWarning("Lottie doesn't support 3D layers.");
          // falls through: "rz" is read as the rotation
        case 4:
          rotation = ContextUtils.parseFloat(reader, composition, false);
          // An empty or start-less rotation becomes one keyframe with value 0 spanning frame 0 to
          // the end frame. The zero-rotation check below can then always read keyframe 0.
          if (rotation.keyframes.isEmpty()) {
            rotation.keyframes.add(
                new Keyframe<>(composition, 0f, 0f, null, 0f, composition.endFrame));
          } else if (rotation.keyframes.get(0).startValue == null) {
            rotation.keyframes.set(0,
                new Keyframe<>(composition, 0f, 0f, null, 0f, composition.endFrame));
          }
          break;
        case 5:
          opacity = ContextUtils.parseInteger(reader, composition);
          break;
        case 6:
          startOpacity = ContextUtils.parseFloat(reader, composition, false);
          break;
        case 7:
          endOpacity = ContextUtils.parseFloat(reader, composition, false);
          break;
        case 8:
          skew = ContextUtils.parseFloat(reader, composition, false);
          break;
        case 9:
          skewAngle = ContextUtils.parseFloat(reader, composition, false);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (isNestedObject) {
      reader.endObject();
    }

    // A static anchor at (0,0) has no effect and is dropped.
    if (anchorPoint != null && anchorPoint.isStatic() && anchorPoint.keyframes.get(0).startValue.equals(0, 0)) {
      anchorPoint = null;
    }
    // Split positions are always kept. Only a static, unsplit position at (0,0) is dropped.
    if (position != null && (
        !(position instanceof AnimatableSplitPathValue) && (
            position.isStatic() && position.getKeyframes().get(0).startValue.equals(0, 0)))) {
      position = null;
    }
    if (rotation != null && rotation.isStatic() && rotation.keyframes.get(0).startValue == 0) {
      rotation = null;
    }
    // Both axes must be 1 for scale to be dropped: a scale of (1, 0.5) is kept.
    if (scale != null && scale.isStatic() && scale.keyframes.get(0).startValue.scaleX == 1f
        && scale.keyframes.get(0).startValue.scaleY == 1f) {
      scale = null;
    }
    if (skew != null && skew.isStatic() && skew.keyframes.get(0).startValue == 0) {
      skew = null;
    }
    if (skewAngle != null && skewAngle.isStatic() && skewAngle.keyframes.get(0).startValue == 0) {
      skewAngle = null;
    }
    // The skew angle is passed last and ends up in the transform's skewAxis field.
    return new AnimatableTransform(
        anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew,
        skewAngle);
  }
}
