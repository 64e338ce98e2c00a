/*
 * Checker that always yields a null value and does nothing on check; the next checker goes to the
 * base constructor.
 */
package unnamed;

import android.content.Context;

public final class EmptyDataProvider extends BaseChecker {
    public EmptyDataProvider(BaseChecker nextChecker) {
        super(nextChecker);
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void check(Context context) {}
}
