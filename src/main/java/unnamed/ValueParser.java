package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of a keyframe from Lottie JSON.
 */
public interface ValueParser<V> {
  /**
   * Reads exactly one value and leaves the reader after it.
   */
  V parse(JsonReader reader) throws IOException;
}
