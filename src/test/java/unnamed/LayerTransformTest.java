package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LayerTransformTest {
  private final Composition composition = new Composition();

  private static JsonReader reader(String json) {
    return JsonReader.of(new Buffer().writeUtf8(json));
  }

  private static float first(AnimatableValue<?, ?> value) {
    return ((Number) value.keyframes.get(0).startValue).floatValue();
  }

  @Test
  public void parsesEveryKey() throws Exception {
    // Scale is read as a percentage, so 50 gives 0.5 and 200 gives 2. The third components of
    // position and scale go unused.
    AnimatableTransform t = LayerTransformParser.parse(reader("{\"a\":{\"a\":0,\"k\":[10,20]},"
        + "\"p\":{\"k\":[30,40,0]},\"s\":{\"k\":[50,200,100]},\"r\":{\"k\":45},\"o\":{\"k\":80},"
        + "\"so\":{\"k\":10},\"eo\":{\"k\":90},\"sk\":{\"k\":15},\"sa\":{\"k\":[30]}}"), composition);
    assertEquals(10f, t.anchorPoint.keyframes.get(0).startValue.x, 0f);
    assertEquals(20f, t.anchorPoint.keyframes.get(0).startValue.y, 0f);
    assertEquals(30f, t.position.getKeyframes().get(0).startValue.x, 0f);
    assertEquals(40f, t.position.getKeyframes().get(0).startValue.y, 0f);
    assertEquals(0.5f, t.scale.keyframes.get(0).startValue.scaleX, 0f);
    assertEquals(2f, t.scale.keyframes.get(0).startValue.scaleY, 0f);
    assertEquals(45f, first(t.rotation), 0f);
    assertEquals(80f, first(t.opacity), 0f);
    assertEquals(10f, first(t.startOpacity), 0f);
    assertEquals(90f, first(t.endOpacity), 0f);
    assertEquals(15f, first(t.skew), 0f);
    assertEquals(30f, first(t.skewAxis), 0f);
    assertEquals(0, composition.warnings.size());
  }

  @Test
  public void dropsIdentityValuesOfTheEnclosingObject() throws Exception {
    // The reader is already inside the layer object. parse reads its keys, skips "nm" and "ind",
    // and leaves the closing brace for endObject.
    JsonReader reader = reader("{\"nm\":\"layer\",\"a\":{\"k\":[0,0]},\"p\":{\"k\":[0,0]},"
        + "\"s\":{\"k\":[100,100]},\"r\":{\"k\":0},\"o\":{\"k\":100},\"sk\":{\"k\":0},"
        + "\"sa\":{\"k\":0},\"ind\":1}");
    reader.beginObject();
    AnimatableTransform t = LayerTransformParser.parse(reader, composition);
    reader.endObject();
    // Identity values become null: anchor and position at 0,0, scale 100, rotation and skew 0.
    // Opacity 100 is kept.
    assertNull(t.anchorPoint);
    assertNull(t.position);
    assertNull(t.scale);
    assertNull(t.rotation);
    assertNull(t.skew);
    assertNull(t.skewAxis);
    assertEquals(100f, first(t.opacity), 0f);
  }

  @Test
  public void readsRzAsRotationWithAWarning() throws Exception {
    composition.endFrame = 60f;
    AnimatableTransform t = LayerTransformParser.parse(
        reader("{\"rz\":{\"k\":[{\"t\":0},{\"t\":30,\"s\":[90]}]}}"), composition);
    assertEquals(0f, first(t.rotation), 0f);
    assertEquals(60f, t.rotation.keyframes.get(0).endFrame, 0f);
    assertEquals(90f, t.rotation.keyframes.get(1).startValue, 0f);
    assertEquals("Lottie doesn't support 3D layers.", composition.warnings.get(0));
  }

  @Test
  public void keepsAnimatedRotationKeyframes() throws Exception {
    AnimatableTransform t = LayerTransformParser.parse(reader(
        "{\"r\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"i\":{}},{\"t\":30,\"s\":[90]}]}}"), composition);
    assertFalse(t.rotation.isStatic());
    Keyframe<Float> start = t.rotation.keyframes.get(0);
    Keyframe<Float> end = t.rotation.keyframes.get(1);
    assertEquals(0f, start.startValue, 0f);
    assertEquals(90f, start.endValue, 0f);
    assertEquals(30f, start.endFrame, 0f);
    assertEquals(90f, end.startValue, 0f);
    assertEquals(30f, end.startFrame, 0f);
  }
}
