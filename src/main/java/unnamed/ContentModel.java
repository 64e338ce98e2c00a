package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * A parsed model that may make drawable content for a layer.
 */
public interface ContentModel {
  /**
   * A null result adds no content to the layer.
   */
  @Nullable Content toContent(LottieDrawable drawable, Layer layer);
}
