/*
 * Writes key/value pairs into a properties file under the external storage root, but only in debug
 * mode with write-storage permission granted. saveCommonValue makes sure the directory and file
 * exist, suffixes the key with the product id and hands off to writeProperty. writeProperty reads
 * the whole file, sets one key and writes everything back. Failures are swallowed, so a caller
 * gets no sign that a write did not happen.
 */
package unnamed;

import android.Manifest;
import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 调试模式下把公共使用的数据写入SDCARD上的属性文件
 */

public class CommonUseStore {
    public static volatile CommonUseStore instance = null;

    public final static String sdkDirectory = Environment.getExternalStorageDirectory().toString() + "/xmscenesdk";
    public final static String commonUseFile = sdkDirectory + File.separator + "common_use.txt";

    /**
     * 得到对象实例
     *
     */
    public static CommonUseStore getInstance() {
        if (instance == null) {
            synchronized (CommonUseStore.class) {
                if (instance == null) {
                    instance = new CommonUseStore();
                }
            }
        }

        return instance;
    }

    public final void writeProperty(String filePath, String key, String value) {
        if (!(SceneAdSdk.isDebug() && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            return;
        }
        Properties prop = new Properties();
        InputStream fis = null;
        OutputStream fos = null;

        // The file is loaded before the output stream is opened because opening FileOutputStream
        // truncates it, and loading afterwards would lose every other key. A missing file makes
        // FileInputStream throw, so nothing is written.
        try {
            //加载配置文件输入流
            fis = new FileInputStream(filePath);
            //加载属性配置文件操作流
            prop.load(fis);
            //输出流
            fos = new FileOutputStream(filePath);
            prop.setProperty(key, value);
            prop.store(fos, "Update '" + key + "' value");
        } catch (IOException e) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }

    }

    synchronized public void saveCommonValue(String key, String value) {
        if (SceneAdSdk.isDebug()) {
            //有授权才写数据
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //先判断目录是否存在，不存在则创建
                File file = new File(sdkDirectory);
                if (!file.exists()) {
                    // mkdir creates only the last path element, so this relies on the external
                    // storage root already existing.
                    file.mkdir();
                }
                //再判断存储文件是否存在，如果存在则修改文件内容，如果不存在，则创建文件和相应的内容
                File commonFile = new File(commonUseFile);
                if (!commonFile.exists()) {
                    try {
                        commonFile.createNewFile();
                    } catch (IOException e) {
                    }
                }
                // Keys are scoped per product, so key "token" with product id "123" is stored as
                // "token123".
                String tempKey = key + SceneAdSdk.getPrdid();
                writeProperty(commonUseFile, tempKey, value);

            }
        }
    }
}
