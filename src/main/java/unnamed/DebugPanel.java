package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xmiles.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug panel: lists the title of each debug model added to it.
 */
public class DebugPanel extends LinearLayout {
    public final List<DebugModel> models = new ArrayList<>();

    public DebugPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds the rows from models.
     */
    public void refresh() {
        // Clearing first stops a refresh from doubling the rows. Models added since the last
        // refresh appear only once this runs.
        removeAllViews();
        for (DebugModel model : models) {
            TextView row = new TextView(getContext());
            row.setText(model.title);
            addView(row);
        }
    }
}
