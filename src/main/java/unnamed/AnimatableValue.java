package unnamed;

import java.util.List;

/**
 * A property value as its keyframes; K is the keyframe value type, A the animated value type.
 */
public abstract class AnimatableValue<K, A> {
  public final List<Keyframe<K>> keyframes;

  public AnimatableValue(List<Keyframe<K>> keyframes) {
    // The list is held as given; keyframes added to it later show up here.
    this.keyframes = keyframes;
  }

  public List<Keyframe<K>> getKeyframes() {
    return keyframes;
  }

  /**
   * A static value is held as one keyframe.
   */
  public boolean isStatic() {
    // An empty list is not static either.
    return keyframes.size() == 1;
  }
}
