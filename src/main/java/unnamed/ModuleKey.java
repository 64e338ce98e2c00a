/*
 * Parcelable pair of module and activity ids. The constructors and setters turn null or empty ids
 * into "00000", but reading from a Parcel does not.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ModuleKey implements Parcelable {
    public String moduleId;
    public String activityId;

    public static final Creator<ModuleKey> CREATOR = new Creator<ModuleKey>() {
        @Override
        public ModuleKey createFromParcel(Parcel source) {
            return new ModuleKey(source);
        }

        @Override
        public ModuleKey[] newArray(int size) {
            return new ModuleKey[size];
        }
    };

    public ModuleKey(String moduleId, String activityId) {
        this.moduleId = moduleId;
        this.activityId = activityId;
        fillDefaults();
    }

    /**
     * Reads the fields in the order writeToParcel writes them and applies no defaults, so a null
     * that was written stays null.
     */
    public ModuleKey(Parcel in) {
        moduleId = in.readString();
        activityId = in.readString();
    }

    public ModuleKey(ModuleKey source) {
        moduleId = source.moduleId;
        activityId = source.activityId;
        fillDefaults();
    }

    public ModuleKey() {
        moduleId = "00000";
        activityId = "00000";
    }

    /**
     * Example: ("", "a1") gives moduleId "00000" and activityId "a1", which prints as "moduleId :
     * 00000, activityId : a1".
     */
    public final void fillDefaults() {
        if (TextUtils.isEmpty(moduleId)) {
            moduleId = "00000";
        }

        if (TextUtils.isEmpty(activityId)) {
            activityId = "00000";
        }
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
        if (TextUtils.isEmpty(this.moduleId)) {
            this.moduleId = "00000";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
        if (TextUtils.isEmpty(this.activityId)) {
            this.activityId = "00000";
        }
    }

    @NonNull
    @Override
    public String toString() {
        return   "moduleId : "+moduleId
        + ", activityId : "+ activityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(moduleId);
        dest.writeString(activityId);
    }
}
