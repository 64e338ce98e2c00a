package unnamed;

import java.util.List;

/**
 * Filled by ContextUtils.parseInteger, with each value rounded to the nearest whole number.
 */
public class AnimatableIntegerValue extends AnimatableValue<Integer, Integer> {
  public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }
}
