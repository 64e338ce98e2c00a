package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Context helpers and the value readers of the Lottie parsers.
 */
public class ContextUtils {

    /**
     * Names of a keyframe: t its start frame, s its start value, e its end value.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e");

    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing service or no active network all give false.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads a float property; isDp scales it from dp to pixels.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, Composition composition, boolean isDp) throws IOException {
        // For example, 10 dp at density 2 becomes 20 px; when isDp is false, values stay as read.
        float scale = isDp ? Resources.getSystem().getDisplayMetrics().density : 1f;
        return new AnimatableFloatValue(parseKeyframes(reader, composition, r -> readFloats(r, 1)[0] * scale));
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, Composition composition) throws IOException {
        // Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
        return new AnimatableIntegerValue(parseKeyframes(reader, composition, r -> Math.round(readFloats(r, 1)[0])));
    }

    /**
     * Reads a property object, {"k": value}, into its keyframes; its other keys are skipped.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, Composition composition, ValueParser<T> parser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // Index 0 is the first name in LayerTransformParser.KEYS. Without that key the list is
            // empty; if the key appears twice, the last one wins.
            if (reader.selectName(LayerTransformParser.KEYS) == 0) {
                keyframes = parseValue(reader, composition, parser);
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return keyframes;
    }

    /**
     * Reads the k value of a property: a plain value (45, [100, 100]) as one keyframe, or a list of
     * keyframes ({"t": 0, "s": [...]}), each ending where the next starts.
     */
    static <T> List<Keyframe<T>> parseValue(JsonReader reader, Composition composition, ValueParser<T> parser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // For [100, 100], the reader enters the array, so the parser sees the numbers themselves.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        if (reader.peek() == JsonReader.Token.NUMBER) {
            T value = parser.parse(reader);
            // A plain value holds from frame 0 to composition.endFrame, with the same start and
            // end value.
            keyframes.add(new Keyframe<>(composition, value, value, null, 0f, composition.endFrame));
        }
        while (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            float startFrame = 0f;
            T startValue = null;
            T endValue = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(KEYFRAME_NAMES)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = parser.parse(reader);
                        break;
                    case 2:
                        endValue = parser.parse(reader);
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            // The end frame is filled in below from the next keyframe; the last keyframe's end
            // frame stays null.
            keyframes.add(new Keyframe<>(composition, startValue, endValue, null, startFrame, null));
        }
        if (isArray) {
            // Anything after the values (such as the second number of [100, 100] read as one
            // float) is skipped so the array closes cleanly.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        }
        // For example, keyframes at t 0 with s 0 and at t 30 with s 100 make the first run from
        // frame 0 to 30, going from 0 to 100. An explicit e is kept.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null) {
                keyframe.endValue = next.startValue;
            }
        }
        return keyframes;
    }

    /**
     * Reads count numbers: a plain number, or the first numbers of an array (the rest skipped).
     */
    static float[] readFloats(JsonReader reader, int count) throws IOException {
        float[] values = new float[count];
        // A plain number is read as is; an array is entered so its first count numbers can be
        // read.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        for (int i = 0; i < count; i++) {
            values[i] = (float) reader.nextDouble();
        }
        if (isArray) {
            // Extra numbers are skipped so the reader ends after the array.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        }
        return values;
    }
}
