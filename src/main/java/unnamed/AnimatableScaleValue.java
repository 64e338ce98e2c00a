package unnamed;

import java.util.List;

/**
 * Both the keyframe values and the animated value are ScaleXY.
 */
public class AnimatableScaleValue extends AnimatableValue<ScaleXY, ScaleXY> {
  public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }
}
