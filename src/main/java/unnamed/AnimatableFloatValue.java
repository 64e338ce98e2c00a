package unnamed;

import java.util.List;

/**
 * Filled by ContextUtils.parseFloat, in pixels when the property is read as dp.
 */
public class AnimatableFloatValue extends AnimatableValue<Float, Float> {
  public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }
}
