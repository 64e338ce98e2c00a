package unnamed;

/**
 * One line of the SDK self-check: a title (may be empty), its detail, and a kind, which is
 * Integer.MIN_VALUE for other settings and else the module's score (100 passed, -1 failed).
 */
public class CheckItem {

    public final String title;
    public final String detail;
    /**
     * The version lines from BaseChecker use kind 0.
     */
    public final int kind;

    public CheckItem(String title, String detail, int kind) {
        this.title = title;
        this.detail = detail;
        this.kind = kind;
    }
}
