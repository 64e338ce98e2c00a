package unnamed;

import android.content.Context;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Packets that could not be sent, kept as files "infoc/kind/tableName.N.tmp" under the app's
 * files dir.
 */
public final class InfocStorage {

    /** The game centre's quit recommendations, as last fetched. */
    public static volatile CmQuitRecommendInfo quitRecommendInfo;

    public static void saveQuitRecommendInfo(CmQuitRecommendInfo info) {
        quitRecommendInfo = info;
    }

    public static File getDir(Context context) {
        return new File(context.getFilesDir(), "infoc");
    }

    public static void saveData(Context context, String kind, String tableName, byte[] data) {
        // Without a context there is no files dir, so the packet is lost.
        if (context == null) {
            Logger.error("saveData: context is null, " + tableName + " dropped");
            return;
        }
        File dir = new File(getDir(context), kind);
        try {
            // A failed mkdirs shows up as an IOException from createTempFile.
            dir.mkdirs();
            // createTempFile adds a random number and ".tmp", so one table's packets never
            // overwrite each other; its prefix needs three characters, so tableName needs at least
            // two.
            FileOutputStream out = new FileOutputStream(File.createTempFile(tableName + ".", null, dir));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The packet is lost here; it is only logged.
            Logger.printException(e);
        }
    }

    public static byte[] readData(File file) throws IOException {
        // Sized by the file's length; readFully throws EOFException if the file is shorter by
        // then.
        byte[] data = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(data);
        } finally {
            in.close();
        }
        return data;
    }
}
