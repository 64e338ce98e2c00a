package unnamed;

/**
 * String building helpers.
 */
public class StrUtils {

    public static StringBuilder newBuilder(String start) {
        // A null start gives an empty builder.
        return new StringBuilder(start == null ? "" : start);
    }

    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // A null part is appended as "null".
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String first, String second) {
        // Only a null first is dropped, so concat("a", null) gives "anull".
        return first == null ? second : first + second;
    }
}
