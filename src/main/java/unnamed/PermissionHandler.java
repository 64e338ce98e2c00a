/*
 * Keeps the context, game info and report callback given at construction in final fields; it
 * implements PermissionRequestActivity.a_2 but declares no methods of its own.
 */
package unnamed;

import android.content.Context;

import com.cmcm.cmgame.activity.PermissionRequestActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public final class PermissionHandler implements PermissionRequestActivity.a_2 {
    public final Context context;
    public final GameInfo gameInfo;
    public final GameLaunchHelper.ReportItemInfo callback;

    public PermissionHandler(Context context, GameInfo gameInfo, GameLaunchHelper.ReportItemInfo callback) {
        this.context = context;
        this.gameInfo = gameInfo;
        this.callback = callback;
    }
}
