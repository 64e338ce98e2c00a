package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * One keyframe of an animated value: from startValue at startFrame to endValue at endFrame. A
 * static value is a single keyframe whose start and end values are the same.
 */
public class Keyframe<T> {
  public final Composition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator interpolator;
  public final float startFrame;
  @Nullable public Float endFrame;

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
}
