package unnamed;

/**
 * Drawable content that a content model makes for a layer.
 */
public interface Content {
}
