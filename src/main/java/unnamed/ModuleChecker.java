package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the checkers of the optional modules, which add their verdicts to the same checker.
 */
public final class ModuleChecker extends BaseChecker {

    public final List<BaseChecker> modules = new ArrayList<>();

    public ModuleChecker(BaseChecker next) {
        super(next);
        // The module checker gets the same next checker that this one was given.
        modules.add(new MediationSdkChecker(next));
    }

    @Override
    public void check(Context context) {
        // Modules run in the order they were added, and this checker adds no result of its own.
        for (BaseChecker module : modules) {
            module.check(context);
        }
    }
}
