/*
 * Holds a layer's transform properties, each of which may be null when it is absent or was dropped
 * as a no-op. toContent returns null, so the transform produces no drawable content of its own.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableTransform implements ContentModel {

  @Nullable public final AnimatablePointValue anchorPoint;
  @Nullable public final AnimatableValue<PointF, PointF> position;
  @Nullable public final AnimatableScaleValue scale;
  @Nullable public final AnimatableFloatValue rotation;
  @Nullable public final AnimatableIntegerValue opacity;

  @Nullable public final AnimatableFloatValue startOpacity;
  @Nullable public final AnimatableFloatValue endOpacity;
  @Nullable public final AnimatableFloatValue skew;
  @Nullable public final AnimatableFloatValue skewAxis;

  /**
   * Every property is null, which gives a transform that changes nothing.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(@Nullable AnimatablePointValue anchorPoint,
      @Nullable AnimatableValue<PointF, PointF> position,
      @Nullable AnimatableScaleValue scale, @Nullable AnimatableFloatValue rotation, @Nullable AnimatableIntegerValue opacity,
      @Nullable AnimatableFloatValue startOpacity,
      @Nullable AnimatableFloatValue endOpacity, @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    // The constructor's skewAngle argument is stored in the skewAxis field.
    this.skewAxis = skewAngle;
    this.skew = skew;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  @Override @Nullable public Content toContent(LottieDrawable drawable, Layer layer) {
    return null;
  }

}
