package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the account's logout state where {@link AppOperationManager} restores it at start.
 */
public class AccountCancelManager {
    public static AccountCancelManager instance;

    public final Context context;

    public AccountCancelManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, so the singleton holds no activity. Only the first caller's
     * context is kept; later ones are ignored.
     */
    public static AccountCancelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountCancelManager.class) {
                if (instance == null) {
                    instance = new AccountCancelManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void update(boolean isCancel, boolean canCancel, long applyTime) {
        SharedPreferences sp = context.getSharedPreferences("APP_OPERATION_STATUS", Context.MODE_PRIVATE);
        // One edit, so all three values change together; commit writes before it returns.
        sp.edit()
                .putBoolean("ACCOUNT_IS_LOGOUT", isCancel)
                .putBoolean("ACCOUNT_IS_CAN_CANCEL_LOGOUT", canCancel)
                .putLong("ACCOUNT_APPLY_CANCEL_TIME", applyTime)
                .commit();
    }
}
