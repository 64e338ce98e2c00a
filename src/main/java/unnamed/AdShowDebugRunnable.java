/*
 * Adds a debug model titled for showing every ad type to the app's debug panel, then refreshes the
 * panel. The model holds four items, d, c, b and a in that order, taken from an AdShowDebug built
 * on the entry owner's context.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xmiles.debugtools.model.DebugModel;
import com.xmiles.sceneadsdk.debug.AdShowDebug;

public final class AdShowDebugRunnable implements Runnable {

	public final AdDebugEntry entry;

	@Override
	public final void run() {
		AdShowDebug adShowDebug = new AdShowDebug(entry.owner.context);
		DebugPanel debugPanel = DebugPanelHelper.getPanel(Utils.getApp());
		DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), "各种广告类型展示")
			.appendItem(adShowDebug.d)
			.appendItem(adShowDebug.c)
			.appendItem(adShowDebug.b)
			.appendItem(adShowDebug.a);
		// The panel's models list is changed directly, so refresh() must follow for the new model
		// to appear.
		debugPanel.models.add(debugModel);
		debugPanel.refresh();
	}

	public AdShowDebugRunnable(AdDebugEntry entry) {
		this.entry = entry;
	}

}
