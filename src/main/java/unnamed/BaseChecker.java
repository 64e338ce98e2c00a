package unnamed;

import android.content.Context;

import com.xmiles.sceneadsdk.adcore.ad.loader.AdReflectVersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of the SDK self-check. A checker adds what it finds to the checker it is given (the
 * {@link SdkConfigChecker} that runs them all and logs the items), or to itself when given none.
 */
public abstract class BaseChecker {

	public final List<CheckItem> versionItems = new ArrayList<>();
	public final List<CheckItem> configItems = new ArrayList<>();
	public final BaseChecker next;
	private String versionName;

	public BaseChecker(BaseChecker next) {
		this.next = next;
	}

	public void init(Context context) {
		// Checks always run on the application context.
		check(context.getApplicationContext());
	}

	public abstract void check(Context context);

	public String getSdkName() {
		return null;
	}

	public String getValue() {
		return null;
	}

	private BaseChecker target() {
		// All items gather in the given checker; a checker given none collects its own.
		return next != null ? next : this;
	}

	public void onSdkNotFound(String sdkName) {
		target().versionItems.add(new CheckItem(null, "未接入" + sdkName, 0));
	}

	public void onSdkVersion(String sdkName, String version) {
		target().versionItems.add(new CheckItem(sdkName, version, 0));
	}

	/**
	 * The version read here is the one {@link #checkMinVersion} compares.
	 */
	public AdReflectVersionUtils.VersionInfo getVersionInfo(String buildConfigClass) {
		AdReflectVersionUtils.VersionInfo versionInfo = AdReflectVersionUtils.reflectVersionInfo(buildConfigClass);
		// Remembered for the next checkMinVersion call; a failed read clears it.
		versionName = versionInfo != null ? versionInfo.mVersionName : null;
		return versionInfo;
	}

	/**
	 * Adds a notice when the version read is below minVersion; an unread version is not judged.
	 */
	public void checkMinVersion(String minVersion) {
		// checkMinVersion judges the version from the last getVersionInfo call, so that call must
		// come first.
		if (versionName == null) {
			return;
		}
		String[] current = versionName.split("\\.");
		String[] min = minVersion.split("\\.");
		// Parts are compared by number, one by one, and the first difference decides. For example,
		// "3.2.1" against "3.10" adds a notice because 2 < 10. "4.0" against "4" is equal because
		// a missing part counts as 0.
		for (int i = 0; i < Math.max(current.length, min.length); i++) {
			int diff = part(current, i) - part(min, i);
			if (diff != 0) {
				if (diff < 0) {
					target().versionItems.add(new CheckItem(null, getSdkName() + "版本过低, 最低要求版本:" + minVersion, 0));
				}
				return;
			}
		}
	}

	private static int part(String[] parts, int i) {
		// Everything from the first non-digit is dropped. The leading "0" turns an empty part into
		// 0, so "2beta" reads as 2 and "beta" as 0.
		return i < parts.length ? Integer.parseInt("0" + parts[i].replaceAll("\\D.*", "")) : 0;
	}

	public void addCheckResult(String title, int kind, String detail) {
		// Note the argument order: title, then detail, then kind.
		target().configItems.add(new CheckItem(title, detail, kind));
	}
}
