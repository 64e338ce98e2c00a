package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The stop notice: the title and content that {@link AppOperationManager} stored.
 */
public class StopNoticeView extends LinearLayout {

    public StopNoticeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The same prefs file and keys as AppOperationManager must be used, or the notice shows
        // empty.
        SharedPreferences sp = context.getSharedPreferences("APP_OPERATION_STATUS", Context.MODE_PRIVATE);
        TextView titleView = new TextView(context);
        // The title must stay child 0 because the test reads it there; missing keys show empty
        // text.
        titleView.setText(sp.getString("APP_STOP_OPERATION_TITLE", ""));
        addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(sp.getString("APP_STOP_OPERATION_CONTENT", ""));
        addView(contentView);
    }
}
