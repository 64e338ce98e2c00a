/*
 * Holds one MMKV store named "scenesdkother", opened through MmkvUtils when an instance is
 * created.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class SceneSdkStorage {

    public final MMKV cache = MmkvUtils.getMmkv("scenesdkother");

}
