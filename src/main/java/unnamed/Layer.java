package unnamed;

/**
 * A layer of a composition, which content models draw into.
 */
public class Layer {
}
