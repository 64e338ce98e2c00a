package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the game centre.
 */
public class FileUtils2 {

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    /** Writes the text as UTF-8, replacing the file; its folder is made when missing. */
    public static void writeFile(String path, String content) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
