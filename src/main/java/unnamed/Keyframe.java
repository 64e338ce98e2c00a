package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * One keyframe of an animated value: from startValue at startFrame to endValue at endFrame. A
 * static value is a single keyframe whose start and end values are the same.
 */
public class Keyframe<T> {
  @Nullable public final T startValue;
  /**
   * Not final: endValue and endFrame can be set after construction.
   */
  @Nullable public T endValue;
  public final float startFrame;
  @Nullable public Float endFrame;

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
}
