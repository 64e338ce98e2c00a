package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Both the keyframe values and the animated value are PointF.
 */
public class AnimatablePointValue extends AnimatableValue<PointF, PointF> {
  public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }
}
