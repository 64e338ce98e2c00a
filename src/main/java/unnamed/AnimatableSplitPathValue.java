package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A position given as separate x and y values, each with keyframes of its own.
 */
public class AnimatableSplitPathValue extends AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue x;
  public final AnimatableFloatValue y;

  public AnimatableSplitPathValue(AnimatableFloatValue x, AnimatableFloatValue y) {
    // The shared keyframe list stays empty, so isStatic is false. The values live in x and y.
    super(new ArrayList<>());
    this.x = x;
    this.y = y;
  }
}
