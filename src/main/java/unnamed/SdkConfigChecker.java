/*
 * Debug-time integration check that runs a fixed set of child checkers and then logs what they
 * gathered. check first requires debug mode, an initialized or pre-initialized SDK, and the main
 * process. It then runs each child in the order added. Finally it prints versionItems, then
 * configItems split into two sections by their kind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SdkConfigChecker extends BaseChecker {

	/**
	 * Child checkers in the order they run. Each one receives this checker as its constructor
	 * argument.
	 */
	public final List<BaseChecker> checkers = new ArrayList<>();

	public SdkConfigChecker(){
		super(null);
		checkers.add(new SdkChecker(this));
		checkers.add(new ModuleChecker(this));
		checkers.add(new ManifestChecker(this));
		checkers.add(new PermissionChecker(this));
		checkers.add(new ProcessChecker(this));
		checkers.add(new ThirdPartyChecker(this));
		checkers.add(new AppChecker(this));
	}
	
	@Override
	public void check(Context applicationContext) {
		//调试模式检测
		if (!SceneAdSdk.isDebug()) {
			return;
		}
		//初始化检测
		if (!SceneAdSdk.hasSdkInit() && !SceneAdSdk.isOnlyPreInit()) {
			return;
		}
		//主进程检测
		if (!SceneAdSdk.isMainProcess(applicationContext)) {
			return;
		}

		for( BaseChecker checker : checkers ){
			checker.check( applicationContext );
		}

		LogUtils.logd("scene_checkResult", "===== 当前接入信息 =====");
		// versionItems and configItems come from BaseChecker and are printed after every child has
		// run. An item without a title prints its detail alone.
		for (CheckItem version : versionItems) {
			if (TextUtils.isEmpty(version.title)) {
				LogUtils.logd("scene_checkResult", version.detail);
			} else {
				LogUtils.logd("scene_checkResult", version.title + "当前版本:" + version.detail);
			}
		}

		// This section uses the tag scene_check, unlike the other two sections.
		LogUtils.logd("scene_check", "===== 其他配置信息 =====");
		// configItems is scanned twice. Items whose kind is Integer.MIN_VALUE go in this section
		// and all others go in the module section below, so each item is printed once.
		for (CheckItem item : configItems) {
			if (item.kind != Integer.MIN_VALUE) {
				continue;
			}
			if (TextUtils.isEmpty(item.title)) {
				LogUtils.logd("scene_check", item.detail);
			} else {
				LogUtils.logd("scene_check", item.title + ":" + item.detail);
			}
		}

		LogUtils.logd("scene_checkResult", "===== 模块评价 =====");
		for (CheckItem item : configItems) {
			if (item.kind == Integer.MIN_VALUE) {
				continue;
			}
			if (TextUtils.isEmpty(item.title)) {
				LogUtils.logd("scene_checkResult", item.detail);
				continue;
			}
			LogUtils.logd("scene_checkResult", item.title + ":" + item.detail);
		}
	}

	@Override
	public String getSdkName() {
		// Returns null, since this checker only runs its children.
		return null;
	}

}
