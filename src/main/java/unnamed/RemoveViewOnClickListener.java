/*
 * Removes the clicked view from container and then reports the click to the Sensors Data
 * auto-track helper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RemoveViewOnClickListener implements View.OnClickListener {
    public final ViewGroup container;

    @Override
    public final void onClick(View view) {
        container.removeView(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public RemoveViewOnClickListener(ViewGroup container) {
        this.container = container;
    }

}
